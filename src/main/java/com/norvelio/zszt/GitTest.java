/*
 * Holds a single private method that returns a fixed Chinese string.
 */
package com.norvelio.zszt;

public class GitTest {

    private String getName(){
        return "测试修改修改修改修改";
    }
}
