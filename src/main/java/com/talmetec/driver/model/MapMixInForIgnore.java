package com.talmetec.driver.model;

import com.fasterxml.jackson.annotation.JsonIgnoreType;

/**
 * Jackson mix-in that makes properties of the type it is applied to be ignored.
 */
@JsonIgnoreType
public class MapMixInForIgnore {
}
