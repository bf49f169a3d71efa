// Minecraft stand-in.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer
{
  private static final MinecraftServer SERVER = new MinecraftServer();
  private final ServerConfigurationManager configurationManager = new ServerConfigurationManager();

  /**
   * Never null here, unlike Minecraft, where it is null while no server runs.
   */
  public static MinecraftServer func_71276_C()
  {
    return SERVER;
  }

  public ServerConfigurationManager func_71203_ab()
  {
    return this.configurationManager;
  }
}
