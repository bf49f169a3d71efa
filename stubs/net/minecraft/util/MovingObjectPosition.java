// Minecraft stand-in.
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class MovingObjectPosition
{
  public MovingObjectType field_72313_a;
  public int field_72311_b, field_72312_c, field_72309_d;
  public Entity field_72308_g;

  /**
   * Side and hit are dropped here; Minecraft stores both in the result.
   */
  public MovingObjectPosition(int x, int y, int z, int side, Vec3 hit, boolean isHit)
  {
    this.field_72313_a = isHit ? MovingObjectType.BLOCK : MovingObjectType.MISS;
    this.field_72311_b = x;
    this.field_72312_c = y;
    this.field_72309_d = z;
  }

  public MovingObjectPosition(Entity entity)
  {
    this.field_72313_a = MovingObjectType.ENTITY;
    this.field_72308_g = entity;
  }

  public enum MovingObjectType
  {
    MISS, BLOCK, ENTITY
  }
}
