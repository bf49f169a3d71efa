// Minecraft stand-in.
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public class Entity
{
  /**
   * Ids start at 1 here; Minecraft's counter starts at 0.
   */
  private static int nextId = 1;
  private final int id = nextId++;
  private final UUID persistentID = UUID.randomUUID();
  public World field_70170_p;
  public double field_70165_t, field_70163_u, field_70161_v;
  public float field_70177_z, field_70125_A, field_70130_N = 0.6F, field_70131_O = 1.8F;
  public boolean field_70128_L;

  public Entity(World world)
  {
    this.field_70170_p = world;
  }

  public int func_145782_y()
  {
    return this.id;
  }

  public UUID getPersistentID()
  {
    return this.persistentID;
  }

  public boolean func_70089_S()
  {
    return !this.field_70128_L;
  }

  public float func_70047_e()
  {
    return this.field_70131_O * 0.85F;
  }

  public Vec3 func_70040_Z()
  {
    double yaw = Math.toRadians(this.field_70177_z), pitch = Math.toRadians(this.field_70125_A);
    return Vec3.func_72443_a(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }
}
