/*
 * Declares no fields, so a parsed body keeps no data.
 */
package com.talmetec.driver.api.response

class CompleteAssignmentResponse
