/*
 * Declares a singleton object with no members.
 */
package com.talmetec.libraries.viewbinding

object BindingConvertUtil {

}
