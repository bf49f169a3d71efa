// Waila stand-in.
package mcp.mobius.waila.network;

import net.minecraft.nbt.NBTTagCompound;

public class Message0x02TENBTData
{
  private final NBTTagCompound tag;

  public Message0x02TENBTData(NBTTagCompound tag)
  {
    this.tag = tag;
  }

  @Override
  public String toString()
  {
    return "tile " + this.tag;
  }
}
