// Minecraft stand-in.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;

public class TileEntity
{
  public int field_145851_c, field_145848_d, field_145849_e;
  public boolean field_145846_f;

  public boolean func_145837_r()
  {
    return this.field_145846_f;
  }

  /**
   * Writes no id here; Minecraft's version also stores the tile's registered id.
   */
  public void func_145841_b(NBTTagCompound tag)
  {
    tag.func_74768_a("x", this.field_145851_c);
    tag.func_74768_a("y", this.field_145848_d);
    tag.func_74768_a("z", this.field_145849_e);
  }
}
