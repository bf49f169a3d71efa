// Minecraft stand-in, equal by content.
package net.minecraft.nbt;

import java.util.TreeMap;

public class NBTTagCompound extends TreeMap<String, Object>
{
  public void func_74768_a(String key, int value)
  {
    this.put(key, value);
  }
}
