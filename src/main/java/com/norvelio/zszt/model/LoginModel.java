/*
 * Adds no members, so it acts only as a separate BaseModel subtype.
 */
package com.norvelio.zszt.model;

public class LoginModel extends BaseModel {
}
