// Stand-in for Minecraft's MethodsReturnNonnullByDefault: marks a package's return values as non-null.
package net.minecraft;

public @interface MethodsReturnNonnullByDefault {
}
