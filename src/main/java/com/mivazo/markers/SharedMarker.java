/*
 * Empty marker interface. It declares no methods, so implementing it does nothing more than tag a
 * type.
 */
package com.mivazo.markers;

public interface SharedMarker {
}
