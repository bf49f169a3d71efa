// The server's part: a player looks at a tile entity whose Waila data changes, then breaks it.
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import mcp.mobius.waila.api.impl.ModuleRegistry;
import ml.luxinfine.waila.WailaSync;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class Example
{
  /**
   * Shared with the provider lambda below, which reports tick / 10 as progress.
   */
  static int tick;

  public static void main(String[] args)
  {
    // Registers the handler before any event is posted; a post to a bus with no listeners reaches
    // nothing.
    new WailaSync().init(new FMLInitializationEvent());
    World world = new World();
    EntityPlayerMP player = new EntityPlayerMP(world);
    // Eye height is 64 + 1.8 × 0.85 = 65.53 and yaw and pitch 0 give the look vector (0, 0, 1), so
    // getTarget's ray meets the tile at (0, 65, 2).
    player.field_70163_u = 64;
    MinecraftServer.func_71276_C().func_71203_ab().field_72404_b.add(player);
    world.func_147455_a(0, 65, 2, new TileEntity());
    ModuleRegistry.NBT_PROVIDERS.put(TileEntity.class, (viewer, tile, tag) ->
    {
      // Gives 0 for ticks 0 to 9 and 1 for ticks 10 to 19, so the data changes once.
      tag.func_74768_a("progress", tick / 10);
      return tag;
    });
    TickEvent.PlayerTickEvent playerTick = new TickEvent.PlayerTickEvent();
    playerTick.player = player;
    for(tick = 0; tick < 20; tick++)
    {
      FMLCommonHandler.instance().bus().post(playerTick);
    }
    BlockEvent.BreakEvent breakEvent = new BlockEvent.BreakEvent();
    breakEvent.y = 65;
    breakEvent.z = 2;
    // Breaks the looked-at tile; x stays at its default 0.
    MinecraftForge.EVENT_BUS.post(breakEvent);
  }
}
