package com.mivazo.utilities

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// Starts the asset sound playback as a child job of this scope.
fun CoroutineScope.launchAssetSound(soundFileName: Ref.ObjectRef<String?>, calledFrom: String)
{
    // Returns at once and drops the Job, so only cancelling the scope stops playback.
    launch {
        playAssetSoundJob(soundFileName, calledFrom)
    }
}
