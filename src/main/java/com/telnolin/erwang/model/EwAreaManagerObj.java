package com.telnolin.erwang.model;

import java.io.Serializable;

/**
 * Area information of a spot check; no caller reads its fields.
 */
public class EwAreaManagerObj implements Serializable {
}
