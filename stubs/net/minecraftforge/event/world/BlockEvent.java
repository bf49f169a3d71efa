// Forge stand-in.
package net.minecraftforge.event.world;

public class BlockEvent
{
  /**
   * Coordinates only; Forge's event also carries the world, block and metadata, in final fields.
   */
  public int x, y, z;

  public static class BreakEvent extends BlockEvent
  {
  }
}
