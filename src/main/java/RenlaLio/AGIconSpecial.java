/*
 * Icon that can stay hidden until a watched score meets a threshold, or be drawn as a partial bar
 * or arc sized by that score. The setters store a shared long or float AGNumber plus its
 * threshold, and draw and drawText read the current value on every call. With drawPartitioned set,
 * draw scales the width or sweep angle by value over threshold. Otherwise, with drawAtScore set,
 * both methods draw only while the relation holds and the value stays below the optional maximum.
 */
package RenlaLio;

import AGBasics.AGNumber;

import TorlaNix.AGComposedElement;

import RalnoLix.AG;

import VelmeVo.AG2DShape;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRectTexture;

import SolroVel.AGRelation;

public class AGIconSpecial extends AGComposedElement {
	public AGRelation.Constants relationType;
	
	public boolean drawAtScore;
	
	public boolean drawPartitioned;
	public AGNumber<Long> partition;
	public AGNumber<Float> partitionFloat;
	/**
	 * Threshold for the long value; in partitioned mode it is the value that counts as a full bar.
	 */
	public long partitioner;
	/**
	 * -1 means no upper limit; any value of 0 or more hides the icon once the score reaches it.
	 */
	public long partitionerMax;
	public float partitionerFloat;
	public float partitionerMaxFloat;
	public boolean invertPartition;	
	
	public AGIconSpecial (AG2DRectTexture v_texCoords, AG2DPoint v_center, float v_size) {
		super(v_texCoords, v_center, v_size);
		
		relationType = AGRelation.Constants.MoreOrEqual;
		
		drawAtScore = false;
		
		drawPartitioned = false;
		partition = null;
		partitionFloat = null;
		partitioner = 0l;
		partitionerMax = -1l;
		partitionerFloat = 0.0f;
		partitionerMaxFloat = -1.0f;
		invertPartition = false;
	}
	
	public void release() {
		partition = null;
		partitionFloat = null;		
	}
	
	public AGIconSpecial copy() {
		AGIconSpecial toReturn = new AGIconSpecial(texCoords, shape.center.copy(), shape.size.ratio);
		toReturn.init(this);		
		return toReturn;
	}
	
	void init(AGIconSpecial value) {
		super.init(value);
	}

	public void draw() {		
		if (drawPartitioned == false) {
			if (drawAtScore == false) {
				super.draw();
			}
			else {
				boolean secondCondition = true;
				
				// The long number takes precedence, so partitionFloat is read only when partition
				// is null.
				if (partition != null) {
					if (partitionerMax > -1l) {
																	
						// Example: with partitionerMax 100 and a score of 100, the icon is hidden
						// even if the relation holds, because the limit is exclusive.
						if (partition.get() >= partitionerMax) {
							secondCondition = false;
						}
					}
					
					if (AGRelation.cumpleCondicionNumber(partition.get(), partitioner, relationType) && secondCondition == true) {					
						super.draw();
					}
				}

				else if (partitionFloat != null) {
					
					if (partitionerMaxFloat > -1.0f) {
						
						if (partitionFloat.get() >= partitionerMaxFloat) {
							secondCondition = false;
						}										
					}
					
					if (AGRelation.cumpleCondicionNumber(partitionFloat.get(), partitionerFloat, relationType) && secondCondition == true) {	
						super.draw();
					}
				}
			}
		}

		else {				
			float partitionNumber	= 0.0f;
			float partitionerNumber	= 0.0f;
			
			if (partition != null) {
				// The long value and its threshold are turned into floats so the ratio below is
				// not an integer division.
				partitionNumber		= AGMath.rounddf(partition.get().longValue());
				partitionerNumber	= AGMath.rounddf(partitioner);
			}
			else if (partitionFloat != null) {
				partitionNumber		= partitionFloat.get();
				partitionerNumber	= partitionerFloat;
			}
			
			// Fraction filled: a score of 30 out of 120 gives 0.25, or 0.75 when inverted. Only
			// the upper end is capped, at 1.
			float width = partitionNumber / partitionerNumber;
			
			if (invertPartition == true) {
				width = 1.0f - (partitionNumber / partitionerNumber);
			}

			if (width >= 1.0f) {
				width = 1.0f;
			}

			// Square draws from the left edge and cuts both the on-screen width and the texture
			// width by the fraction, so the image is cropped rather than squeezed; the ellipse
			// shapes scale their sweep angle instead.
			if (shape.value == AG2DShape.Constants.Square.value) {
				AG.EM().TM().drawInRectWithTexture(  shape.center.x - (shape.size.width * 0.5f), 
													 shape.center.y - (shape.size.height * 0.5f),
													 shape.size.width	* width, 
													 shape.size.height,
													 255.0f,
													 255.0f, 
													 255.0f, 															
													 255.0f,
													 texCoords.origin.x,
													 texCoords.origin.y,
													 texCoords.size.width	* width,
													 texCoords.size.height);
			}

			else if (shape.value == AG2DShape.Constants.Ellipse.value) {
				AG.EM().DM().drawEllipseWithTexture(  shape.center.x, 
													  shape.center.y, 
													  shape.size.ratio,
													  shape.size.width	* 0.5f,
													  shape.size.height	* 0.5f,
													  color, 
													  color,
													  shape.angulo * width,
													  shape.anguloInicial, 
													  shape.lados,
													  tCenterX,
													  tCenterY);
			}

			else if (shape.value == AG2DShape.Constants.EllipseTubular.value) {
				AG.EM().TM().drawEllipseTubularWithTexture(shape.center.x, 	shape.center.y, 
																		  shape.size.width		* 0.5f,
																		  shape.size.height		* 0.5f,
																		  shape.tubeWidth,
																		  color, 
																		  color,
																		  shape.angulo				* width,
																		  
																		  shape.anguloInicial, 
																		  shape.lados, 
																		  texCoords,
																		  invertedH,
																		  invertedV);
			}
		}		
	}
	
	/**
	 * Uses the same score gate as draw, but in partitioned mode no text is drawn at all.
	 */
	public void drawText() {
		if (drawPartitioned == false) {
			if (drawAtScore == false) {
				super.drawText();
			}
			else {
				boolean secondCondition = true;

				if (partition != null) {
					if (partitionerMax > -1l) {
						if (partition.get() >= partitionerMax) {
							secondCondition = false;
						}							
					}
					
					if (AGRelation.cumpleCondicionNumber(partition.get(), partitioner, relationType) && secondCondition == true) {
						super.drawText();
					}
				}
				
				else if (partitionFloat != null) {
					if (partitionerMaxFloat > -1.0f) {
						if (partitionFloat.get() >= partitionerMaxFloat) {
							secondCondition = false;
						}							
					}
					
					if (AGRelation.cumpleCondicionNumber(partitionFloat.get(), partitionerFloat, relationType) && secondCondition == true) {
						super.drawText();
					}
				}
			}
		}
	}
	
	/**
	 * Switches to bar mode for a long score. drawAtScore is left as it was, but draw checks
	 * drawPartitioned first.
	 */
	public void setDrawPartitioned(AGNumber<Long> v_partition, long v_partitioner) {
		drawPartitioned = true;
		partition = v_partition;
		partitioner = v_partitioner;			
	}
	
	public void setDrawAtScore(AGNumber<Long> v_partition, long v_partitioner) {
		setDrawAtScoreWithRelation(v_partition, v_partitioner, AGRelation.Constants.MoreOrEqual);		
	}

	/**
	 * Stores a reference to the number rather than its value, so later changes show up on the next
	 * draw.
	 */
	public void setDrawAtScoreWithRelation(AGNumber<Long> v_partition, long v_partitioner, AGRelation.Constants v_relationType) {
		drawAtScore = true;
		partition = v_partition;
		partitioner = v_partitioner;
		relationType = v_relationType;
	}
	
	public void setDrawAtScoreMax(long max) {
		partitionerMax = max;	
	}
	
	/**
	 * If a long number was set earlier, it still takes precedence over this one in draw.
	 */
	public void setDrawPartitionedFloat(AGNumber<Float> v_partition, float v_partitioner) {
		drawPartitioned = true;
		partitionFloat = v_partition;
		partitionerFloat = v_partitioner;			
	}
	
	public void setDrawAtScoreFloat(AGNumber<Float> v_partition, float v_partitioner) {
		drawAtScore = true;
		partitionFloat = v_partition;
		partitionerFloat = v_partitioner;
	}
	
	public void setDrawAtScoreMaxFloat(float max) {
		partitionerMaxFloat = max;		
	}
}
