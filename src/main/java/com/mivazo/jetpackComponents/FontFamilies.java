/*
 * Builds one shared e_2 when the class loads by passing f_2.a a d_2 array of six OpenSans font
 * resources, each paired with a value from l.a; getOpenSans returns that same instance on every
 * call.
 */
package com.mivazo.jetpackComponents;

import androidx.compose.ui.text.a0.d_2;
import androidx.compose.ui.text.a0.e_2;
import androidx.compose.ui.text.a0.f_2;
import androidx.compose.ui.text.a0.g_2;
import androidx.compose.ui.text.a0.l;

import com.mivazo.R;

public final class FontFamilies {
    private static final e_2 openSans = f_2.a(new d_2[]{g_2.b(R.font.opensans_light, l.a.d(), 0, 4, null), g_2.b(R.font.opensans_regular, l.a.f(), 0, 4, null), g_2.b(R.font.opensans_medium, l.a.e(), 0, 4, null), g_2.b(R.font.opensans_bold, l.a.b(), 0, 4, null), g_2.b(R.font.opensans_boldsemi, l.a.g(), 0, 4, null), g_2.b(R.font.opensans_boldextra, l.a.c(), 0, 4, null)});

    public static final e_2 getOpenSans() {
        return openSans;
    }
}
