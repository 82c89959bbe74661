/* Stand-in of NMS v1_8_R2 (not the real server): something sent to a client. */
package net.minecraft.server.v1_8_R2;

public interface Packet {
}
