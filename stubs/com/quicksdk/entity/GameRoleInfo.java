// Stand-in for QuickSDK's game role.
package com.quicksdk.entity;

public class GameRoleInfo extends Fields {
    public void setRoleCreateTime(String roleCreateTime) {
        put("roleCreateTime", roleCreateTime);
    }

    public void setServerID(String serverID) {
        put("serverID", serverID);
    }

    public void setServerName(String serverName) {
        put("serverName", serverName);
    }

    public void setGameRoleName(String gameRoleName) {
        put("gameRoleName", gameRoleName);
    }

    public void setGameRoleID(String gameRoleID) {
        put("gameRoleID", gameRoleID);
    }

    public void setGameBalance(String gameBalance) {
        put("gameBalance", gameBalance);
    }

    public void setVipLevel(String vipLevel) {
        put("vipLevel", vipLevel);
    }

    public void setGameUserLevel(String gameUserLevel) {
        put("gameUserLevel", gameUserLevel);
    }

    public void setPartyName(String partyName) {
        put("partyName", partyName);
    }
}
