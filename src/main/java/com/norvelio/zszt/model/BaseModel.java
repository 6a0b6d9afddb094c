/*
 * Empty Serializable base class that the top-level model classes shown here extend.
 */
package com.norvelio.zszt.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
}
