// Minecraft stand-in; its only blocks are tile entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import net.minecraft.tileentity.TileEntity;

public class World
{
  public List field_72996_f = new ArrayList();
  private final HashMap<List<Integer>, TileEntity> tiles = new HashMap<>();

  /**
   * No height check here; Minecraft returns null for y outside 0 to 255.
   */
  public TileEntity func_147438_o(int x, int y, int z)
  {
    return this.tiles.get(Arrays.asList(x, y, z));
  }

  public void func_147455_a(int x, int y, int z, TileEntity tile)
  {
    tile.field_145851_c = x;
    tile.field_145848_d = y;
    tile.field_145849_e = z;
    this.tiles.put(Arrays.asList(x, y, z), tile);
  }

  public boolean func_147437_c(int x, int y, int z)
  {
    return this.func_147438_o(x, y, z) == null;
  }
}
