/*
 * Jetpack Compose pieces for a profile screen: tappable list rows with icons, a header that shows
 * the signed-in user's details, a retry box for when loading fails, a loading spinner and a footer
 * note. ProfileItemImage draws every icon. It loads a value starting with "http" through Coil, and
 * otherwise turns a file name into a local drawable id. User actions go to a ProfileViewCallback:
 * a row tap calls onItemSelected, the header button calls onProfileLoaded, and the retry text
 * calls onEmpty. The retry box and the note read their texts from a HashMap of keys. They pass
 * each text and its matching "...ID" key to LanguageUtility.translateTextOrEmpty, and fall back to
 * string resources when a key is missing or empty.
 */
package com.mivazo.myprofile.views

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.coil.rememberCoilPainter
import com.mivazo.BaseActivity
import com.mivazo.R
import com.mivazo.business.Session
import com.mivazo.myprofile.pojo.Items
import com.mivazo.myprofile.pojo.ProfileData
import com.mivazo.profile.view.ProfileViewCallback
import com.mivazo.utilities.LanguageUtility
import com.mivazo.utilities.AppUtils
import com.mivazo.utilities.compose.ComposeViewHelpers
import com.mivazo.utilities.compose.custom.TextView
import java.util.HashMap

/**
 * Holds only stateless composables and no fields, so callers can call these functions in any
 * order.
 */
object ProfileComponents {


    /**
     * Draws one full-width profile menu row, an icon and then the title, with a divider below it;
     * tapping anywhere on the row passes this item to mListener.onItemSelected.
     */
    @Composable
    fun ProfileListItem(
        profileItem: Items, mActivity: BaseActivity?, mListener: ProfileViewCallback,
    ) {

        // remember keeps the same interaction source across recompositions, so a ripple already
        // running is not lost when the row redraws.
        val interactionSource = remember { MutableInteractionSource() }
        val indication = ripple()

        // clickable comes before padding in the modifier chain, so the 16dp side and 20dp vertical
        // padding are part of the touch target; the white background comes first, so it also
        // covers the padding.
        Row(
            modifier = Modifier
                .background(Color.White)
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = {
                        mListener.onItemSelected(profileItem)
                    }
                )
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 20.dp)
                .fillMaxWidth()
        ) {
            // Asks for a 20x20 dp icon and uses the title as its content description; for a .json
            // or .mp4 value nothing is drawn, and the 24dp spacer sits at the row's start.
            ProfileItemImage(
                profileItem.iconURL, mActivity, 20, 20, profileItem.title
            )

            Spacer(Modifier.width(24.dp))

            TextView.mediumText(
                text = profileItem.title,
                modifier = Modifier
                    .padding(
                        start = 0.dp, top = 0.dp,
                        end = 0.dp, bottom = 0.dp
                    ),
                color = Color.Black,
                fontSize = 14.sp,
                textAlign = TextAlign.Left)

        }
        // The divider is emitted after the Row, not inside it, so the caller's layout places it as
        // a separate child under each row.
        CustomDivider()

    }

    /**
     * Picks one of three paths from the icon string: skip it, load it from a remote URL, or find a
     * bundled drawable by name. Height and width are given in dp, and both image branches stretch
     * the image to that exact box.
     */
    @Composable
    fun ProfileItemImage(
        profileItem: String,
        mActivity: BaseActivity?,
        iconHeight: Int,
        iconWidth: Int,
        iconDesc: String
    ) {
        // Animation and video assets are not drawn as icons
        if (profileItem.endsWith(".json") || profileItem.endsWith(".mp4"))
            return
        else if (!AppUtils.isNullOrEmpty(profileItem) && profileItem.startsWith("http")) {
            // The data() set in requestBuilder replaces the default drawable passed as request, so
            // the URL is what loads; the default drawable still shows while loading and on error.
            androidx.compose.foundation.Image(
                painter = rememberCoilPainter(
                    request = R.drawable.ic_new_default_99_132,
                    imageLoader = ComposeViewHelpers.imageLoader,
                    requestBuilder = {
                        data(profileItem)
                            .placeholder(R.drawable.ic_new_default_99_132)
                            .error(R.drawable.ic_new_default_99_132)
                    }
                ),
                contentDescription = iconDesc,
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, 0.dp, 0.dp)
                    .height(iconHeight.dp)
                    .width(iconWidth.dp),
                contentScale = ContentScale.FillBounds
            )
        } else {
            // Strip the image extension so the name can be looked up as a drawable
            var imageResource = ""
            // The checks run in this order, and replace removes every match anywhere in the name,
            // not only at the end; for example, "ic_help.webp" becomes "ic_help".
            imageResource = if (!AppUtils.isNullOrEmpty(profileItem)) {
                if (profileItem.contains(".png"))
                    profileItem.replace(".png", "")
                else if (profileItem.contains(".webp"))
                    profileItem.replace(".webp", "")
                else if (profileItem.contains(".xml"))
                    profileItem.replace(".xml", "")
                else if (profileItem.contains(".svg"))
                    profileItem.replace(".svg", "")
                else
                    profileItem
            } else {
                ""
            }
            // With the "drawable/" type prefix, getIdentifier can take null as defType; "ic_help"
            // becomes "drawable/ic_help", which is looked up in the activity's own package.
            imageResource = "drawable/$imageResource"
            // mActivity must be non-null on this path, or the !! throws. getIdentifier returns 0
            // when no drawable has that name.
            val resourceID = mActivity?.resources!!.getIdentifier(
                imageResource,
                null,
                mActivity?.packageName

            )

            // The resolved resource id goes to Coil as data, with the same placeholder, error
            // drawable, size and scaling as the URL branch.
            androidx.compose.foundation.Image(
                painter = rememberCoilPainter(
                    request = R.drawable.ic_new_default_99_132,
                    imageLoader = ComposeViewHelpers.imageLoader,
                    requestBuilder = {
                        data(resourceID)
                            .placeholder(R.drawable.ic_new_default_99_132)
                            .error(R.drawable.ic_new_default_99_132)
                    }
                ),
                contentDescription = iconDesc,
                modifier = Modifier
                    .padding(start = 4.dp, top = 0.dp, 0.dp, 0.dp)
                    .height(iconHeight.dp)
                    .width(iconWidth.dp),
                contentScale = ContentScale.FillBounds
            )
        }
    }

    /**
     * Draws the thin grey separator (0.6dp, inset 16dp on each side) used under each profile row.
     */
    @Composable
    fun CustomDivider() {
        Divider(
            Modifier
                .padding(horizontal = 16.dp),
            color = colorResource(id = R.color.view_line_color),
            thickness = 0.6.dp,
        )
    }


    /**
     * Header row: a fixed avatar, the user's name, email and mobile number read from
     * Session.instance2, and a text button at the bottom right.
     */
    @Composable
    fun ProfileTopBox(
        myProfileData: ProfileData?, mListener: ProfileViewCallback,
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp
                ),

            verticalAlignment = Alignment.CenterVertically

        ) {
            // The avatar is always the bundled ic_profile drawable, not a user photo.
            ProfileImage(R.drawable.ic_profile)

            // weight(1f) lets the text column take all width the button does not need, so long
            // emails push against the button instead of moving it.
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .fillMaxWidth()
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // All three stay empty when Session.instance2 or its details are null; the three
                // text views still render, just blank.
                var completeName = ""
                var email = ""
                var mobileNumber = ""
                if (Session.instance2 != null && Session.instance2?.getYourDetails() != null) {
                    // Name fallback order: display_name_full, then firstname, then
                    // display_name_short, and finally the literal "No Name".
                    if (!AppUtils.isNullOrEmpty(Session.instance2?.getYourDetails()?.display_name_full)) {
                        completeName = Session.instance2?.getYourDetails()?.display_name_full!!
                    } else if (!AppUtils.isNullOrEmpty(Session.instance2?.getYourDetails()?.firstname)) {
                        completeName = Session.instance2?.getYourDetails()?.firstname!!
                    } else {
                        completeName = if (!AppUtils.isNullOrEmpty(Session.instance2?.getYourDetails()?.display_name_short))
                            Session.instance2?.getYourDetails()?.display_name_short!!
                        else "No Name"
                    }
                    // Email and mobile have no fallback text; a missing value shows as an empty
                    // line.
                    email = if (!AppUtils.isNullOrEmpty(Session.instance2?.getYourDetails()?.email)) {
                        Session.instance2?.getYourDetails()?.email!!
                    } else {
                        ""
                    }
                    mobileNumber = if (!AppUtils.isNullOrEmpty(Session.instance2?.getYourDetails()?.mobile_no)) {
                        Session.instance2?.getYourDetails()?.mobile_no!!
                    } else {
                        ""
                    }
                }

                TextView.mediumText(
                    text = completeName,
                    color = colorResource(id = R.color.black),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Left)

                TextView.mediumText(
                    text = email,
                    modifier = Modifier
                        .padding(top = 4.dp),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left,
                    color = colorResource(id = R.color.dark_gray_txt)
                )

                TextView.mediumText(
                    text = mobileNumber,
                    modifier = Modifier
                        .padding(top = 6.dp),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left,
                    color = colorResource(id = R.color.dark_gray_txt)
                )
            } // col

            // The 30dp top padding with BottomEnd alignment drops the button toward the lower
            // right corner of the header.
            Box(
                modifier = Modifier
                    .padding(
                        start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp
                    ),
                contentAlignment = Alignment.BottomEnd,

                ) {

                // A tap does nothing until myProfileData holds a myProfile; once it does, that
                // object goes to mListener.onProfileLoaded.
                TextButton(
                    onClick = {
                                if (myProfileData?.myProfile != null) {
                                    mListener.onProfileLoaded(myProfileData?.myProfile!!)
                                }

                    }
                ) {
                    // The label is the server-sent myProfile title when present, otherwise the
                    // localized R.string.text_edit; one of the two is always non-null, so the !!
                    // holds.
                    TextView.mediumText(
                        text = (if (myProfileData?.myProfile?.title != null) myProfileData?.myProfile?.title else stringResource(
                            R.string.text_edit
                        ))!!,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Right,
                        color = colorResource(id = R.color.blue_dark)
                    )
                }
            }

        } // row
    }

    /**
     * Shown instead of the header when profile data fails to load: an icon, a message, and a
     * tappable retry label. Each can come from profileDataText or from defaults.
     */
    @Composable
    fun FailedProfileTopBox(
        mActivity: BaseActivity?,
        mListener: ProfileViewCallback,
        profileDataText: HashMap<String, String>
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(16.dp)
        ) {
            // Uses the "profileRetryIcon" value when present and non-empty, else the local
            // drawable name "ic_new_get_plan"; the size is 34dp high by 21dp wide, because
            // ProfileItemImage takes height before width.
            ProfileItemImage(
                if (profileDataText != null && profileDataText.size > 0 &&
                    profileDataText.containsKey("profileRetryIcon") &&
                    !AppUtils.isNullOrEmpty(profileDataText["profileRetryIcon"].toString())
                ) profileDataText["profileRetryIcon"].toString() else "ic_new_get_plan", mActivity, 34, 21,
                "Retry"
            )

            Column(
                modifier = Modifier
                    .padding(start = 16.dp, end = 42.dp)
                    .fillMaxWidth()
                    .align(Alignment.Top),

                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,

                ) {

                // The message comes from "profileRetryMsg" and its "profileRetryMsgID", translated
                // through LanguageUtility; else R.string.tv_notification, which needs a non-null
                // mActivity for the !! to hold.
                TextView.mediumText(
                    text = if (profileDataText != null && profileDataText.size > 0 &&
                        profileDataText.containsKey("profileRetryMsg") &&
                        !AppUtils.isNullOrEmpty(profileDataText["profileRetryMsg"].toString())
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["profileRetryMsg"].toString(),
                            if (profileDataText.containsKey("profileRetryMsgID")) profileDataText["profileRetryMsgID"] else ""
                        )
                    else mActivity?.resources?.getString(R.string.tv_notification)!!,
                    textAlign = TextAlign.Left,
                    color = colorResource(id = R.color.dark_gray_txt),
                    fontSize = 12.sp
                )
                // The retry label uses "profileRetryTitle" and its ID the same way, with
                // R.string.retry as the fallback.
                TextView.mediumText(
                    text = if (profileDataText != null && profileDataText.size > 0 &&
                        profileDataText.containsKey("profileRetryTitle") &&
                        !AppUtils.isNullOrEmpty(profileDataText["profileRetryTitle"].toString())
                    )
                        LanguageUtility.translateTextOrEmpty(
                            mActivity, profileDataText["profileRetryTitle"].toString(),
                            if (profileDataText.containsKey("profileRetryTitleID")) profileDataText["profileRetryTitleID"] else ""
                        )
                    else mActivity?.resources?.getString(R.string.retry)!!,
                    modifier = Modifier
                        .clickable {

                            // clickable comes before the 8dp top padding, so the padding counts
                            // toward the tap area; the tap goes to mListener.onEmpty.
                            mListener.onEmpty()
                        }
                        .padding(top = 8.dp),
                    color = colorResource(id = R.color.blue_dark),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Left

                )
            }
        }
    }

    /**
     * Centered indeterminate spinner shown while profile data loads, padded so it takes roughly
     * the header's vertical space.
     */
    @Composable
    fun ProfileLoaderBox() {
        Box(
            modifier = Modifier
                .padding(20.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,

            ) {
            androidx.compose.material.CircularProgressIndicator(
                modifier = Modifier
                    .padding(16.dp),
                color = colorResource(id = R.color.dark_gray_txt),
                strokeWidth = 2.dp)
        }
    }

    /**
     * Draws a drawable id through Coil at a fixed 60dp square, with the default image as
     * placeholder and on error.
     */
    @Composable
    fun ProfileImage(drawableId: Int) {

        Image(
            painter = rememberCoilPainter(
                R.drawable.ic_new_default_99_132,
                imageLoader = ComposeViewHelpers.imageLoader,
                requestBuilder = {
                    data(drawableId)
                        .placeholder(R.drawable.ic_new_default_99_132)
                        .error(R.drawable.ic_new_default_99_132)
                }
            ),

            modifier = Modifier.size(60.dp),
            contentScale = ContentScale.FillWidth,
            contentDescription = "User Profile"
        )
    }


    /**
     * Centered small footer text from "myProfileNoteMsg" and its ID, translated, with
     * R.string.profile_note_text as the fallback.
     */
    @Composable
    fun setProfileNoteText(mActivity: BaseActivity?,
                           profileDataText: HashMap<String, String>){
        // The 80dp bottom padding leaves empty space below the note at the end of the screen; the
        // fallback path needs mActivity non-null for the !!.
        TextView.mediumText(
            text = if (profileDataText != null &&  profileDataText.size > 0 && profileDataText.containsKey("myProfileNoteMsg")
                && !AppUtils.isNullOrEmpty(profileDataText["myProfileNoteMsg"].toString())
            ) LanguageUtility.translateTextOrEmpty(
                mActivity, profileDataText["myProfileNoteMsg"].toString(),
                if (profileDataText.containsKey("myProfileNoteMsgID")) profileDataText["myProfileNoteMsgID"] else ""
            ) else mActivity?.resources?.getString(R.string.profile_note_text)!!,
            modifier = Modifier
                .padding(start = 42.dp, top = 20.dp, end = 42.dp, bottom = 80.dp),
            textAlign = TextAlign.Center,
            color = colorResource(id = R.color.dark_gray_txt),
            fontSize = 10.sp
        )
    }


}
