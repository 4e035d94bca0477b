/*
 * Stateless marker; its public byte constructor only delegates to the private one.
 */
package com.lorretec.google.data.utils.api.decode;

public final class ConstructorMarker {
  private ConstructorMarker() {

  }

  public ConstructorMarker(byte b) {
    this();
  }
}
