/*
 * Pairs a user id with a token string as a plain bean. They read as 0 and null until their setters
 * run.
 */
package in.kaka.lib.models;

public class UserSignInfo extends BaseInfo {
    private int userId;
    private String token;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
