/* Stand-in of NMS v1_8_R2 (not the real server): a plain chat text. */
package net.minecraft.server.v1_8_R2;

public class ChatComponentText implements IChatBaseComponent {

	private final String text;

	public ChatComponentText(String text) {
		this.text = text;
	}

	@Override
	public String getText() {
		return text;
	}
}
