// Waila stand-in.
package mcp.mobius.waila.api.impl;

import java.util.HashMap;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;

public class ModuleRegistry
{
  public static final HashMap<Class<?>, IWailaDataProvider> NBT_PROVIDERS = new HashMap<>();

  public interface IWailaDataProvider
  {
    NBTTagCompound getNBTData(EntityPlayerMP player, Object target, NBTTagCompound tag);
  }
}
