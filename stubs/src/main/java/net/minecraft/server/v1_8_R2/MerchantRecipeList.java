/* Stand-in of NMS v1_8_R2 (not the real server): the trades of a window, in order. */
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {

	private static final long serialVersionUID = 1L;
}
