package com.miririo.lib_repository.po

/**
 * A user's settings file (userSettings.json, through Gson): the id of the book in use.
 */
class UserSettingsPO : Cloneable {
    var bookIdLong: Long = 0

    public override fun clone(): UserSettingsPO = super.clone() as UserSettingsPO
}
