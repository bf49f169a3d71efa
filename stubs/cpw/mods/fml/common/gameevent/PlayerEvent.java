// FML stand-in.
package cpw.mods.fml.common.gameevent;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerEvent
{
  /**
   * Assignable here; in FML this field is final and set by the constructor.
   */
  public EntityPlayer player;

  public static class PlayerLoggedOutEvent extends PlayerEvent
  {
  }

  public static class PlayerChangedDimensionEvent extends PlayerEvent
  {
    public int fromDim, toDim;
  }
}
