/*
 * Two message kinds, held as an enum inside a constants class.
 */
package com.mivazo.jetpackComponents.repository;

public final class TtdConstants {
    public enum MessageType {
        InternetConnErrorMsg,
        ServerErrorMsg

    }
}
