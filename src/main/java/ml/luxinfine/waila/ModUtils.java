/*
 * Server-side helpers that find an online player by UUID, trace what a player is looking at, and
 * build the Waila NBT that a registered provider gives for an entity or tile entity. Providers are
 * found in ModuleRegistry.NBT_PROVIDERS by the target's exact runtime class, so a subclass of a
 * registered class does not match. getEntityTags and getTileTags call get on that map without a
 * null check, so a hasSyncNBT test has to pass first or they throw NullPointerException.
 */
package ml.luxinfine.waila;

import java.util.List;
import java.util.Optional;
import java.util.UUID;

import mcp.mobius.waila.api.impl.ModuleRegistry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public final class ModUtils
{

  // region Methods

  public static Optional<EntityPlayerMP> findPlayer(UUID uuid)
  {
    // Empty Optional when no online player has that UUID.
    return ((List<EntityPlayerMP>) MinecraftServer.func_71276_C().func_71203_ab().field_72404_b).stream()
      .filter(player -> player.getPersistentID().equals(uuid))
      .findFirst();
  }

  /**
   * Steps along the look vector from eye height, testing entities before the block at each step,
   * so the first hit wins.
   */
  public static MovingObjectPosition getTarget(EntityPlayerMP player)
  {
    Vec3 look = player.func_70040_Z();
    for(double distance = 0; distance <= 5; distance += 0.05)
    {
      double x = player.field_70165_t + look.field_72450_a * distance;
      double y = player.field_70163_u + player.func_70047_e() + look.field_72448_b * distance;
      double z = player.field_70161_v + look.field_72449_c * distance;
      for(Entity entity : (List<Entity>) player.field_70170_p.field_72996_f)
      {
        // Skips the player, whose own box holds the ray's start.
        if(entity != player && Math.abs(entity.field_70165_t - x) <= entity.field_70130_N / 2 && Math.abs(entity.field_70161_v - z) <= entity.field_70130_N / 2 && y >= entity.field_70163_u && y <= entity.field_70163_u + entity.field_70131_O)
        {
          return new MovingObjectPosition(entity);
        }
      }
      // Math.floor rather than a cast, so -0.5 maps to block -1, not 0.
      int blockX = (int) Math.floor(x), blockY = (int) Math.floor(y), blockZ = (int) Math.floor(z);
      if(!player.field_70170_p.func_147437_c(blockX, blockY, blockZ))
      {
        return new MovingObjectPosition(blockX, blockY, blockZ, 0, Vec3.func_72443_a(x, y, z), true);
      }
    }
    // A miss still carries coordinates 0, 0, 0, so callers must check the type, not the
    // coordinates.
    return new MovingObjectPosition(0, 0, 0, 0, null, false);
  }

  public static boolean hasSyncNBT(Entity entity)
  {
    return ModuleRegistry.NBT_PROVIDERS.containsKey(entity.getClass());
  }

  public static boolean hasSyncNBT(World world, int x, int y, int z)
  {
    TileEntity tile = world.func_147438_o(x, y, z);
    return tile != null && ModuleRegistry.NBT_PROVIDERS.containsKey(tile.getClass());
  }

  public static NBTTagCompound getEntityTags(EntityPlayerMP player, Entity entity)
  {
    return ModuleRegistry.NBT_PROVIDERS.get(entity.getClass()).getNBTData(player, entity, new NBTTagCompound());
  }

  public static NBTTagCompound getTileTags(EntityPlayerMP player, TileEntity tile)
  {
    NBTTagCompound tag = new NBTTagCompound();
    // The tile writes its own fields first and the provider then adds its own, giving {progress=0,
    // x=0, y=65, z=2} in Example.
    tile.func_145841_b(tag);
    return ModuleRegistry.NBT_PROVIDERS.get(tile.getClass()).getNBTData(player, tile, tag);
  }

  // endregion Methods
}
