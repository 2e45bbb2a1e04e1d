/*
 * Declares an empty class with no fields, methods or behavior.
 */
package net.pelnolix.forarmorpurposes.trim;

public class NetheriteProtectionHandler {}
