/*
 * Stand-in for ShareSDK's per-platform account store (cn.sharesdk.framework), not the real library:
 * ShareSDK's sign-in service cannot be had. Holds the platform user id of the last sign-in.
 */
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;

    PlatformDb() {
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}
