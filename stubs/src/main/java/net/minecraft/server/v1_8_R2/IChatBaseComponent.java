/* Stand-in of NMS v1_8_R2 (not the real server): a chat text, made from its JSON form. */
package net.minecraft.server.v1_8_R2;

import java.io.StringReader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;

public interface IChatBaseComponent {

	String getText();

	class ChatSerializer {

		/** Reads {"text":"..."} leniently, as the server's JSON reader does. */
		public static IChatBaseComponent a(String json) {
			JsonReader reader = new JsonReader(new StringReader(json));
			reader.setLenient(true);
			JsonElement text = JsonParser.parseReader(reader).getAsJsonObject().get("text");
			return new ChatComponentText(text == null ? "" : text.getAsString());
		}
	}
}
