/*
 * Bus message whose arrival closes LoginActivity; it carries a type value, but LoginActivity does
 * not read it.
 */
package biz.minomex.emergency.activity.login;

public class LoginEvent {
    public int type;

    public LoginEvent(int type) {
        this.type = type;
    }

}
