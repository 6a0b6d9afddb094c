/*
 * Holds a user name, password and autoLogin flag; the empty constructor leaves both strings null
 * and the flag false, while the other constructor sets all three.
 */
package com.norvelio.zszt.model;

public class AutoLoginModel extends BaseModel{
    public String userName;
    public String password;
    public boolean autoLogin;

    public AutoLoginModel(){}

    public AutoLoginModel(String userName, String password, boolean autoLogin) {
        this.userName = userName;
        this.password = password;
        this.autoLogin = autoLogin;
    }
}
