// Forge stand-in.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;

public class LivingDeathEvent
{
  public Entity entity;
}
