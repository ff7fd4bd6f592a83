package com.mivazo.bnb.data

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface BnbDao {

    @Insert
    fun insertBnbViewContent(bnbViewContent:List<BnbViewContent>)

    /**
     * The string is the primary key and Room's default conflict strategy is abort, so inserting a
     * value already stored throws; this holds for the three action inserts below too.
     */
    @Insert
    fun insertDefaultMap(bnbdefaultMapEntity: BnbdefaultMapEntity)

    @Insert
    fun insertVisibleAction(bnbVisibleActionEntity: BnbVisibleActionEntity)

    @Insert
    fun insertGoneAction(bnbGoneActionEntity: BnbGoneActionEntity)

    @Insert
    fun insertEqualCheckAction(bnbEqualCheckActionEntity: BnbEqualCheckActionEntity)


    @Insert
    fun insertScrollHeaderContent(scrollHeadercontent:List<ScrollHeaderContent>)


    @Insert
    fun insertWorkFromHomeEssentials(workFromHomeEssentials:List<WorkFromHomeEssentials>)

    @Query("SELECT * FROM bnb_view_content where servicesTypeApplicable=:type ORDER BY `order`")
    fun queryBnbViewContent(type:String): MutableList<BnbViewContent>

    /**
     * AND binds tighter than OR, so a row matches when its userType is '0' whatever its services
     * type, or when both userType and services type equal the arguments.
     */
    @Query("SELECT * FROM workfromhome_essentials where userType='0' OR userType=:type AND servicesTypeApplicable = :servicesType  ORDER BY `order`")
    fun queryWorkFromHomeEssentials(type:String,servicesType:String): MutableList<WorkFromHomeEssentials>


    /**
     * Same filter as the work-from-home query; COLLATE NOCASE applies only to the services type
     * comparison.
     */
    @Query("SELECT * FROM scroll_header_content where userType='0' OR userType=:type AND servicesTypeApplicable = :servicesType COLLATE NOCASE  ORDER BY `order`")
    fun queryScrollHeaderContent(type:String,servicesType:String): MutableList<ScrollHeaderContent>

    @Query("SELECT defaultEntry FROM bnb_default_map")
    fun getBnbDefaultMap(): MutableList<String>

    @Query("SELECT visibilityAction FROM bnb_visible_action")
    fun getBnbVisibleAction(): MutableList<String>

    @Query("SELECT goneAction FROM bnb_gone_action")
    fun getBnbGoneAction(): MutableList<String>

    @Query("SELECT visibilityAction FROM bnb_equal_check_action")
    fun getBnbEqualCheckAction(): MutableList<String>


    @Query("DELETE FROM bnb_view_content")
    fun clearBnbViewContent()

    @Query("DELETE FROM workfromhome_essentials")
    fun clearWorkFromHomeEssentials()

    @Query("DELETE FROM scroll_header_content")
    fun clearScrollHeaderContent()


    @Query("DELETE FROM bnb_default_map")
    fun clearDefaultMap()
    @Query("DELETE FROM bnb_visible_action")
    fun clearVisibleAction()
    @Query("DELETE FROM bnb_gone_action")
    fun clearGoneAction()
    @Query("DELETE FROM bnb_equal_check_action")
    fun clearEqualCheckAction()


    /**
     * Runs the seven deletes one after another with no enclosing transaction, so a failure part
     * way leaves the later tables untouched.
     */
    fun clearAll(clear: String){
        clearBnbViewContent()
        clearDefaultMap()
        clearVisibleAction()
        clearGoneAction()
        clearScrollHeaderContent()
        clearWorkFromHomeEssentials()
        clearEqualCheckAction()
    }

    @Query("DELETE from scroll_header_content WHERE userType = :userType")
    fun deleteByUserType(userType: String)
}
