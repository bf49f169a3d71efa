/*
 * Keeps, per player UUID on the server, the NBT tags last sent for each entity or tile entity the
 * player has looked at, and sends fresh tags only when they change. Player ticks, slowed by a
 * per-player countdown, read the player's target and push changed data. Server ticks age cached
 * entries and expire them. Tracking, chunk, death, break, dimension and logout events drop entries
 * and send a clear-cache message so the client forgets them. All state sits in syncCache and its
 * CacheEntry maps, whose weak keys let entries for collected objects vanish with no clear message.
 */
package ml.luxinfine.waila;

import cpw.mods.fml.common.eventhandler.EventPriority;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerChangedDimensionEvent;
import cpw.mods.fml.common.gameevent.PlayerEvent.PlayerLoggedOutEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

import mcp.mobius.waila.network.Message0x02TENBTData;
import mcp.mobius.waila.network.Message0x04EntNBTData;
import mcp.mobius.waila.network.Message0x05ClearCache;
import mcp.mobius.waila.network.WailaPacketHandler;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ChunkWatchEvent;

public class PlayerWatchHandler
{

  // region Fields

  private final HashMap<UUID, CacheEntry> syncCache = new HashMap<>();

  // endregion Fields

  // region Methods

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onWatchingEntityEnd(PlayerEvent.StopTracking event)
  {
    // Only server-side players can be sent packets, and a null target has nothing to clear.
    if(!(event.entityPlayer instanceof EntityPlayerMP) || event.target == null)
    {
      return;
    }
    CacheEntry entry = this.syncCache.get(event.entityPlayer.getPersistentID());
    // A clear message goes out only if tags were cached for that entity, so untouched entities
    // cause no traffic.
    if(entry != null && entry.cacheEntities.remove(event.target) != null)
    {
      WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(event.target.func_145782_y()), (EntityPlayerMP) event.entityPlayer);
    }
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onWatchingChunkEnd(ChunkWatchEvent.UnWatch event)
  {
    CacheEntry entry = this.syncCache.get(event.player.getPersistentID());
    if(entry != null)
    {
      // The arithmetic shift maps block to chunk coordinates, e.g. x=37 gives 2 and x=-1 gives -1.
      // Matches are copied to a list first so the map is not changed while its key set is
      // streamed.
      entry.cacheTiles.keySet().stream()
        .filter(tile -> tile.field_145851_c >> 4 == event.chunk.field_77276_a && tile.field_145849_e >> 4 == event.chunk.field_77275_b)
        .collect(Collectors.toList())
        .forEach(tile ->
        {
          entry.cacheTiles.remove(tile);
          WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e), event.player);
        });
    }
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onEntityDie(LivingDeathEvent event)
  {
    // Every player's cache is checked, since any of them may have looked at the entity; players
    // that findPlayer cannot find get no message.
    this.syncCache.forEach((uuid, entry) ->
    {
      if(entry.cacheEntities.remove(event.entity) != null)
      {
        ModUtils.findPlayer(uuid)
          .ifPresent(player -> WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(event.entity.func_145782_y()), player));
      }
    });
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onBlockRemove(BlockEvent.BreakEvent event)
  {
    this.syncCache.forEach((uuid, entry) ->
    {
      // Exact block coordinates decide the match, checked in every player's cache.
      entry.cacheTiles.keySet().stream()
        .filter(tile -> tile.field_145851_c == event.x && tile.field_145848_d == event.y && tile.field_145849_e == event.z)
        .collect(Collectors.toList())
        .forEach(tile ->
        {
          if(entry.cacheTiles.remove(tile) != null)
          {
            ModUtils.findPlayer(uuid)
              .ifPresent(player -> WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e), player));
          }
        });
    });
  }

  @SubscribeEvent(priority = EventPriority.LOWEST)
  public void onWorldChange(PlayerChangedDimensionEvent event)
  {
    // On a real move the whole cache is dropped, and the argument-less clear message tells the
    // client to forget everything.
    if(event.fromDim != event.toDim)
    {
      this.syncCache.remove(event.player.getPersistentID());
      if(event.player instanceof EntityPlayerMP)
      {
        WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(), (EntityPlayerMP) event.player);
      }
    }
  }

  @SubscribeEvent
  public void onTick(TickEvent.PlayerTickEvent event)
  {
    // Work runs once per player tick, in the START phase, and only for server players.
    if(event.phase == TickEvent.Phase.END || !(event.player instanceof EntityPlayerMP))
    {
      return;
    }
    EntityPlayerMP player = (EntityPlayerMP) event.player;
    CacheEntry entry = this.syncCache.computeIfAbsent(player.getPersistentID(), uuid -> new CacheEntry());
    // coolDown starts at 0, so the first tick drops it to -1 and syncs at once. With syncCoolDown
    // 5 it is reset to 5, the next four ticks count 4,3,2,1 and return, and the fifth reaches 0
    // and syncs, giving one sync every 5 ticks.
    if(--entry.coolDown > 0)
    {
      return;
    }
    entry.coolDown = EventConfig.syncCoolDown;
    MovingObjectPosition target = ModUtils.getTarget(player);
    // The entity must be non-null, pass func_70089_S and have sync NBT per hasSyncNBT.
    if(target.field_72313_a == MovingObjectPosition.MovingObjectType.ENTITY && target.field_72308_g != null && target.field_72308_g.func_70089_S() && ModUtils.hasSyncNBT(target.field_72308_g))
    {
      NBTTagCompound currentTags = ModUtils.getEntityTags(player, target.field_72308_g);
      // updateInfo refreshes the lifetime and returns true only when the tags differ from those
      // stored, so an unchanged target sends nothing.
      if(entry.updateInfo(target.field_72308_g, currentTags))
      {
        WailaPacketHandler.INSTANCE.sendTo(new Message0x04EntNBTData(currentTags), player);
      }
    }
    else if(target.field_72313_a == MovingObjectPosition.MovingObjectType.BLOCK && ModUtils.hasSyncNBT(player.field_70170_p, target.field_72311_b, target.field_72312_c, target.field_72309_d))
    {
      TileEntity tile = player.field_70170_p.func_147438_o(target.field_72311_b, target.field_72312_c, target.field_72309_d);
      // Tiles that are null or pass func_145837_r are skipped.
      if(tile != null && !tile.func_145837_r())
      {
        NBTTagCompound currentTags = ModUtils.getTileTags(player, tile);
        if(entry.updateInfo(tile, currentTags))
        {
          WailaPacketHandler.INSTANCE.sendTo(new Message0x02TENBTData(currentTags), player);
        }
      }
    }
  }

  @SubscribeEvent
  public void onTick(TickEvent.ServerTickEvent event)
  {
    if(event.phase == TickEvent.Phase.START)
    {
      // A lifetime of -1 turns expiry off. Each START server tick counts a value down by one, and
      // a value already at 0 is removed: with lifetime 3 it goes 3,2,1,0 and is removed on the
      // fourth tick. Keys are gathered first and removed after the loop so the map is not changed
      // mid-iteration.
      if(EventConfig.tilesCacheLiveTime != -1) this.syncCache.forEach((uuid, cache) ->
      {
        ArrayList<TileEntity> toRemove = new ArrayList<>();
        for(Map.Entry<TileEntity, Integer> entry : cache.tilesStorageTime.entrySet())
        {
          if(entry.getValue() > 0)
          {
            entry.setValue(entry.getValue() - 1);
          }
          else
          {
            toRemove.add(entry.getKey());
          }
        }
        toRemove.forEach(tile ->
        {
          // remove returns true only if tags were cached, so the client is told only about tiles
          // it was sent.
          if(cache.remove(tile))
          {
            ModUtils.findPlayer(uuid)
              .ifPresent(player -> WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(tile.field_145851_c, tile.field_145848_d, tile.field_145849_e), player));
          }
        });
      });
      // Same countdown and removal as for tiles, applied to entities.
      if(EventConfig.entitiesCacheLiveTime != -1) this.syncCache.forEach((uuid, cache) ->
      {
        ArrayList<Entity> toRemove = new ArrayList<>();
        for(Map.Entry<Entity, Integer> entry : cache.entitiesStorageTime.entrySet())
        {
          if(entry.getValue() > 0)
          {
            entry.setValue(entry.getValue() - 1);
          }
          else
          {
            toRemove.add(entry.getKey());
          }
        }
        toRemove.forEach(entity ->
        {
          if(cache.remove(entity))
          {
            ModUtils.findPlayer(uuid)
              .ifPresent(player -> WailaPacketHandler.INSTANCE.sendTo(new Message0x05ClearCache(entity.func_145782_y()), player));
          }
        });
      });
    }
  }

  @SubscribeEvent
  public void onLeave(PlayerLoggedOutEvent event)
  {
    // Logout drops the player's state without any message.
    this.syncCache.remove(event.player.getPersistentID());
  }

  // endregion Methods

  // region Inner Types

  private static class CacheEntry
  {

    // region Fields

    final WeakHashMap<Entity, NBTTagCompound> cacheEntities = new WeakHashMap<>();
    /**
     * These two maps hold the last tags sent to the player, used to spot changes.
     */
    final WeakHashMap<TileEntity, NBTTagCompound> cacheTiles = new WeakHashMap<>();
    /**
     * These two maps hold the server ticks left before an entry expires; they are filled only
     * while expiry is on.
     */
    final WeakHashMap<Entity, Integer> entitiesStorageTime = new WeakHashMap<>();
    final WeakHashMap<TileEntity, Integer> tilesStorageTime = new WeakHashMap<>();
    /**
     * Ticks left before the next sync; see onTick for the countdown.
     */
    int coolDown = 0;

    // endregion Fields

    // region Methods

    public boolean updateInfo(Entity entity, NBTTagCompound tags)
    {
      // The lifetime is refreshed on every sync attempt, even when tags are unchanged, so a target
      // keeps living while the player keeps looking at it.
      if(EventConfig.entitiesCacheLiveTime != -1)
      {
        this.entitiesStorageTime.put(entity, EventConfig.entitiesCacheLiveTime);
      }
      NBTTagCompound cacheTags = this.cacheEntities.get(entity);
      // Tags are compared by content, so a rebuilt but equal compound counts as unchanged.
      if(cacheTags != null && cacheTags.equals(tags))
      {
        return false;
      }
      this.cacheEntities.put(entity, tags);
      return true;
    }

    public boolean updateInfo(TileEntity tile, NBTTagCompound tags)
    {
      if(EventConfig.tilesCacheLiveTime != -1)
      {
        this.tilesStorageTime.put(tile, EventConfig.tilesCacheLiveTime);
      }
      NBTTagCompound cacheTags = this.cacheTiles.get(tile);
      if(cacheTags != null && cacheTags.equals(tags))
      {
        return false;
      }
      this.cacheTiles.put(tile, tags);
      return true;
    }

    public boolean remove(TileEntity tile)
    {
      // Both maps are cleared together so no lifetime keeps counting for a tile that is no longer
      // cached.
      this.tilesStorageTime.remove(tile);
      return this.cacheTiles.remove(tile) != null;
    }

    public boolean remove(Entity entity)
    {
      this.entitiesStorageTime.remove(entity);
      return this.cacheEntities.remove(entity) != null;
    }

    // endregion Methods
  }

  // endregion Inner Types
}
