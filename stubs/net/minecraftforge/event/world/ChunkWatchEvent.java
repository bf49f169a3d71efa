// Forge stand-in.
package net.minecraftforge.event.world;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.ChunkCoordIntPair;

public class ChunkWatchEvent
{
  public ChunkCoordIntPair chunk;
  public EntityPlayerMP player;

  public static class UnWatch extends ChunkWatchEvent
  {
  }
}
