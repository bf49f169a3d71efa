// Waila stand-in.
package mcp.mobius.waila.network;

import net.minecraft.nbt.NBTTagCompound;

public class Message0x04EntNBTData
{
  private final NBTTagCompound tag;

  public Message0x04EntNBTData(NBTTagCompound tag)
  {
    this.tag = tag;
  }

  @Override
  public String toString()
  {
    return "entity " + this.tag;
  }
}
