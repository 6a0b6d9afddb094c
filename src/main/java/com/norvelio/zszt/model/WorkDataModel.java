/*
 * Declares no members, so it carries only what HomeModel provides, under its own type name.
 */
package com.norvelio.zszt.model;

public class WorkDataModel extends HomeModel {

}
