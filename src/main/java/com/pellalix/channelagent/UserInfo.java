/*
 * The game fills it and passes it to Accessor.OnUserInfoGet, and the agent reads it back through
 * the getters. The fields are plain and unchecked, so the ints start at 0 and the strings at null
 * until set, and the creation time travels as a String, not a number.
 */
package com.pellalix.channelagent;

/** The game's current role, which the agent reports to the channel. */
public class UserInfo {
    private int zoneId;
    private String zoneName;
    private String roleName;
    private int roleId;
    private int roleLevel;
    private int diamond;
    private int vip;
    private String partyName;
    /**
     * A string of digits, such as "1600000000" in the tests; nothing here parses or validates it.
     */
    private String roleCreateTime;

    public void SetZoneId(int zoneId) { this.zoneId = zoneId; }

    public int GetZoneId() { return zoneId; }

    public void SetZoneName(String zoneName) { this.zoneName = zoneName; }

    public String GetZoneName() { return zoneName; }

    public void SetRoleName(String roleName) { this.roleName = roleName; }

    public String GetRoleName() { return roleName; }

    public void SetRoleId(int roleId) { this.roleId = roleId; }

    public int GetRoleId() { return roleId; }

    public void SetRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }

    public int GetRoleLevel() { return roleLevel; }

    public void SetDiamond(int diamond) { this.diamond = diamond; }

    public int GetDiamond() { return diamond; }

    public void SetVip(int vip) { this.vip = vip; }

    public int GetVip() { return vip; }

    public void SetPartyName(String partyName) { this.partyName = partyName; }

    public String GetPartyName() { return partyName; }

    /** Seconds since the epoch. */
    public void SetRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }

    public String GetRoleCreateTime() { return roleCreateTime; }
}
