/*
 * Mod entry point: at init it creates one PlayerWatchHandler and registers it on both the Forge
 * and FML buses, so that single instance receives events from each.
 */
package ml.luxinfine.waila;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid = "wailasync")
public class WailaSync
{

  // region Methods

  @Mod.EventHandler
  public void init(FMLInitializationEvent event)
  {
    PlayerWatchHandler handler = new PlayerWatchHandler();
    MinecraftForge.EVENT_BUS.register(handler);
    FMLCommonHandler.instance().bus().register(handler);
  }

  // endregion Methods
}
