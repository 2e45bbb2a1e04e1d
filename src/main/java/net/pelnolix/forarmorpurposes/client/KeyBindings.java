/*
 * Declares an empty public class with no fields or methods.
 */
package net.pelnolix.forarmorpurposes.client;

public class KeyBindings {
}
