// Forge stand-in.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent
{
  public EntityPlayer entityPlayer;

  public static class StopTracking extends PlayerEvent
  {
    public Entity target;
  }
}
