// FML stand-in.
package cpw.mods.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class TickEvent
{
  /**
   * Defaults to START here; in FML the phase is final and given to the constructor.
   */
  public Phase phase = Phase.START;

  public enum Phase
  {
    START, END
  }

  public static class ServerTickEvent extends TickEvent
  {
  }

  public static class PlayerTickEvent extends TickEvent
  {
    public EntityPlayer player;
  }
}
