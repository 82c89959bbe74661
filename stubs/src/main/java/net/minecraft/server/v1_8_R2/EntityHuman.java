/* Stand-in of NMS v1_8_R2 (not the real server). */
package net.minecraft.server.v1_8_R2;

public class EntityHuman {
}
