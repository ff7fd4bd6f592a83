package com.mivazo.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import com.mivazo.JioMartApplication
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream

object UpiPaymentUtility {

    /**
     * If no app matches, this returns "[]". An exception partway through stops the loop, and the
     * entries added so far are still returned.
     */
    fun getPspAppsJson(context: Context): String {
        val pspListJson = JSONArray()
        var pspApp: JSONObject
        val pspDetails = JSONArray()
        lateinit var myDrawable: Drawable
        lateinit var upiPspApps: List<ResolveInfo>
        try {
            "PSP apps listing thread -> ${Thread().name}"
            val uri = "upi://pay?"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(uri)
            val appContext = context.applicationContext
            // Flags 0 means every activity that resolves the VIEW intent for this URI is listed.
            upiPspApps = appContext.packageManager.queryIntentActivities(intent, 0)

            for (pm in upiPspApps) {
                pspApp = JSONObject()

                myDrawable = pm.loadIcon(appContext.packageManager)
                val encodedDrawable: String = encodeDrawable(myDrawable!!)
                val appName = pm.loadLabel(appContext.packageManager).toString()
                pspApp.put("appName", appName)
                pspApp.put("image", encodedDrawable)
                pspApp.put("packageName", pm.activityInfo.packageName)
                "pspApp -> $pspApp"
                // The entry is built first and then dropped if it belongs to this app, so the app
                // never lists itself as a payment option.
                if (pm.activityInfo.packageName != JioMartApplication.packageName) {
                    pspListJson.put(pspApp)
                }

            }
        } catch (e: Exception) {
            ExceptionLogger.logException(e)

        }
        return pspListJson.toString()
    }



    /**
     * Draws the drawable onto an ARGB bitmap at its intrinsic size and returns it as base64 PNG. A
     * non-positive width or height, as some drawables report, becomes 1 so that createBitmap gets
     * a valid size. If anything throws, the result is "".
     */
    fun encodeDrawable(drawable: Drawable): String {
        try {
            val bitmap = Bitmap.createBitmap(
                if (drawable.getIntrinsicWidth() > 0) drawable.getIntrinsicWidth() else 1,
                if (drawable.getIntrinsicHeight() > 0) drawable.getIntrinsicHeight() else 1,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap!!)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            var encodeToString: String =
                Base64.encodeToString(outputStream.toByteArray(), Base64.DEFAULT)
            return encodeToString
        } catch (e: Exception) {
            ExceptionLogger.logException(e)
        }
        return ""
    }

    fun openUpiApp(activity: Activity, upiUrl: String) {
        try {
            // The input must have the form "a|b", split on the literal pipe. With no pipe, reading
            // index 1 throws; the catch logs it and nothing is launched. Extra pipes are ignored
            // after the second part.
            val splitString = upiUrl.split("\\|".toRegex())
            val packageName = splitString[0]
            val deepLinkUrl = splitString[1]
            val intent = Intent()
            intent.setPackage(packageName)
            intent.setAction(Intent.ACTION_VIEW)
            intent.setFlags(0)

            // Set your upi deep link here..


            intent.setData(Uri.parse(deepLinkUrl))

            // The result arrives in the activity's onActivityResult under request code 2210.
            activity.startActivityForResult(intent, 2210)


        } catch (e: Exception) {
            ExceptionLogger.logException(e);
        }

    }
}
