// Minecraft stand-in.
package net.minecraft.world;

public class ChunkCoordIntPair
{
  public final int field_77276_a, field_77275_b;

  public ChunkCoordIntPair(int x, int z)
  {
    this.field_77276_a = x;
    this.field_77275_b = z;
  }
}
