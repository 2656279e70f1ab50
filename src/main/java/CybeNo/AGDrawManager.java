/*
 * Collects 2D shapes into CPU-side vertex, color and texture-coordinate arrays and flushes them to
 * OpenGL ES buffer objects as one indexed triangle draw. Every shape is stored as a four-vertex
 * element, including triangles and fan segments, and all elements share a fixed index pattern
 * built once in the constructor and uploaded by initVBO. A caller opens a batch with
 * drawWithTexture or drawWithoutTexture, which flush first when texturing or the bound texture
 * changes, then appends shapes, then calls finishDraw or finishAllDraws. The shape methods share
 * the write cursors and element count, and a batch flushes itself when it reaches 8000 elements.
 * The last bound texture is cached in static fields shared by every instance, so redundant binds
 * are skipped.
 */
package CybeNo;

import TormeNex.AGArrayList;

import GarraRel.AGTemplateFunctions;

import RalnoLix.AG;

import VelmeVo.AGBlendingModes;

import QuateRio.AGGLSurfaceView;

import QuasaRix.AGMath;

import BrabeRix.AG2DPoint;
import BrabeRix.AG2DRect;
import BrabeRix.AG2DRectTexture;
import BrabeRix.AGColor;
import BrabeRix.AGRotation;

import QualeLin.AGBasicString;

import RalvoTix.AGTexture;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class AGDrawManager {
	
  /**
   * Byte widths used to size the direct buffers and the byte counts passed to glBufferData.
   */
  private static final int BytesPerFloat = 4;
  private static final int BytesPerByte = 1;
  private static final int BytesPerShort = 2;
  /**
   * Each vertex stores x, y and a z component; every write in this class sets z to 0.
   */
  private static final int ComponentsPerVertex = 3;
  private static final int ComponentsPerColor = 4;
  /**
   * An element is one quad of four vertices; triangles also take a whole element, with their third
   * vertex written twice.
   */
  private static final int ComponentsPerElement = 4;
  /**
   * 4 * 3 / 2 = 6 indices per element, enough for two triangles.
   */
  private static final int ComponentsPerIndex = ComponentsPerElement * 3 / 2;
  private static final int ComponentsPerTexCoords = 2;
  /**
   * 8000 elements per batch. The largest index is 4 * 7999 + 3 = 31999, which still fits in the
   * signed shorts of arrayIndexs.
   */
  private static final int MaximumElements = 2000 * 4;
  
  /**
   * Static and shared by all instances. It holds the name of the last texture bound through
   * bindTexture, so binds of the same texture can be skipped.
   */
  public static AGBasicString texName = null;
  public static AGTexture refTexture = null;
  
  /**
   * One-element arrays because glGenBuffers writes the generated buffer name into an int array at
   * the given offset.
   */
  private int[] pointerVertexs = new int[1];
  private int[] pointerColors = new int[1];
  private int[] pointerIndexs = new int[1];
  private int[] pointerTexCoords = new int[1];
  
  /**
   * Write cursors counted in array slots (floats or bytes), not in vertices. For example, one quad
   * moves posVertexs by 12 and posColores by 16. startDraw resets them.
   */
  private int posColores = 0;
  private int posVertexs = 0;
  private int posTexCoords = 0;
  
  /**
   * Count of completed elements in the open batch. finishDraw derives every upload size and the
   * index count from it.
   */
  private int totalElements = 0;
  
  /**
   * Capacities are 96000 floats, 128000 bytes, 64000 floats and 48000 shorts, so a full batch of
   * 8000 quads fits exactly.
   */
  private float[] arrayVertexs = new float[MaximumElements * ComponentsPerElement * ComponentsPerVertex];
  private byte[] arrayColors = new byte[MaximumElements * ComponentsPerElement * ComponentsPerColor];
  private float[] arrayTexCoords = new float[MaximumElements * ComponentsPerElement * ComponentsPerTexCoords];
  private short[] arrayIndexs = new short[ComponentsPerIndex * MaximumElements];
  
  /**
   * Direct buffers that mirror the arrays. glBufferData reads from these, not from the Java
   * arrays.
   */
  private FloatBuffer bufferVertexs;
  private ByteBuffer bufferColor;
  private FloatBuffer bufferTexCoords;
  private ShortBuffer bufferIndexs;
  
  /**
   * drawingTexture tracks whether 2D texturing and the texture coordinate array were enabled by
   * drawWith. isDrawing is true between startDraw and finishDraw.
   */
  public boolean drawingTexture;
  public boolean isDrawing;
  
  /**
   * Current blend mode; setBlendingMode compares against it to avoid needless flushes.
   */
  AGBlendingModes blending;
  
  /**
   * Creates no GL buffer names; initVBO must still be called before the first finishDraw. The
   * static texture cache is reset here, which also affects any other instance.
   */
  public AGDrawManager() {
		// Direct buffers in native byte order are needed so the GL side reads the floats and
		// shorts with the right layout.
		ByteBuffer bb = ByteBuffer.allocateDirect(arrayVertexs.length * BytesPerFloat);
		bb.order(ByteOrder.nativeOrder());
		bufferVertexs = bb.asFloatBuffer();
		
		ByteBuffer bb2 = ByteBuffer.allocateDirect(arrayColors.length * BytesPerByte);
		bb2.order(ByteOrder.nativeOrder());
		bufferColor = bb2;
		
		ByteBuffer bb3 = ByteBuffer.allocateDirect(arrayTexCoords.length * BytesPerFloat);
		bb3.order(ByteOrder.nativeOrder());
		bufferTexCoords = bb3.asFloatBuffer();
		
		ByteBuffer bb4 = ByteBuffer.allocateDirect(arrayIndexs.length * BytesPerShort);
		bb4.order(ByteOrder.nativeOrder());
		bufferIndexs = bb4.asShortBuffer();
		
		drawingTexture = false;
		isDrawing = false;
		
		texName = new AGBasicString(null);
	    refTexture = null;
	    
	    blending = AGBlendingModes.Normal;
	    blending.apply();
	    
		// The index pattern never changes, so it is built once here rather than per batch.
		replenishBufferIndexs();
	}
  
  /**
   * For element k the indices are 4k, 4k+1, 4k+2, 4k+2, 4k+3, 4k, so two triangles share the
   * diagonal from vertex 0 to vertex 2. Element 1, for example, gets 4, 5, 6, 6, 7, 4.
   */
  private void replenishBufferIndexs() {
    int n = 0;
    for(int index = 0, vertex = 0; index < MaximumElements; ++index) {
	    arrayIndexs[n++] = (short)(vertex + 0);
	    arrayIndexs[n++] = (short)(vertex + 1);
	    arrayIndexs[n++] = (short)(vertex + 2);
	    arrayIndexs[n++] = (short)(vertex + 2);
	    arrayIndexs[n++] = (short)(vertex + 3);
	    arrayIndexs[n++] = (short)(vertex + 0);
	    vertex += 4;
    }
    // put leaves the position at the end. It is rewound to 0 so that glBufferData in initVBO reads
    // from the start.
    bufferIndexs.put(arrayIndexs);
    bufferIndexs.position(0);
  }
  
  /**
   * Needs a current GL context. The four buffer names must exist before finishDraw binds and fills
   * them.
   */
  public void initVBO() {
    AGGLSurfaceView.GLES11.glGenBuffers(1, pointerVertexs, 0);
    AGGLSurfaceView.GLES11.glGenBuffers(1, pointerColors, 0);
    AGGLSurfaceView.GLES11.glGenBuffers(1, pointerIndexs, 0);
    AGGLSurfaceView.GLES11.glGenBuffers(1, pointerTexCoords, 0);
    
    // 34962 = GL_ARRAY_BUFFER, 34963 = GL_ELEMENT_ARRAY_BUFFER, 35044 = GL_STATIC_DRAW
    AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerVertexs[0]);
    AGGLSurfaceView.GLES11.glVertexPointer(ComponentsPerVertex, 5126, 0, 0);

    AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerColors[0]);
    AGGLSurfaceView.GLES11.glColorPointer(ComponentsPerColor, 5121, 0, 0);
    
    AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerTexCoords[0]);
    AGGLSurfaceView.GLES11.glTexCoordPointer(ComponentsPerTexCoords, 5126, 0, 0);

    AGGLSurfaceView.GLES11.glBindBuffer(34963, pointerIndexs[0]);
    // Indices are uploaded only here; finishDraw never touches the element buffer again.
    AGGLSurfaceView.GLES11.glBufferData(34963, arrayIndexs.length * BytesPerShort, bufferIndexs, 35044);
  }
  
  
  /**
   * If no batch is open, texturing is turned off and a batch starts. If the open batch is
   * textured, it is flushed before switching. If it is already untextured, nothing happens and
   * shapes keep accumulating in the same batch.
   */
  public void drawWithoutTexture() {
	  if(isDrawing == false) {
	      drawWithout();
	      startDraw();
	  }
	  else if(drawingTexture) {
	      finishDraw();
	      drawWithout();
	      startDraw();
	  }
  }
  
  /**
   * Opens or continues a textured batch. An untextured open batch is flushed first. Inside an open
   * textured batch, the batch is flushed and restarted only when a different texture name is
   * passed. A null texture keeps whatever texture is already bound.
   */
  public void drawWithTexture(AGTexture texture) {
	  if(isDrawing == false) {
	      drawWith(texture);
	      startDraw();
	  }
	  else {
	      if(drawingTexture == false) {
		      finishDraw();
		      drawWith(texture);
		      startDraw();
	      }
	      else {
	          if(texture != null) {
		          // Textures are told apart by their name string, so two AGTexture objects with
		          // equal names count as the same binding.
		          if(texture.texName.get().equals(texName.get()) == false) {
			          finishDraw();
			          bindTexture(texture, false);
			          startDraw();
		          }
	          }
	      }
	  }
  }
  
  /**
   * The GL calls run only when the state actually changes, and drawingTexture is updated to match.
   */
  private void drawWithout() {
	  if(drawingTexture) {
	      // 3553 = GL_TEXTURE_2D, 32888 = GL_TEXTURE_COORD_ARRAY
	      AGGLSurfaceView.GLES10.glDisable(3553);
	      AGGLSurfaceView.GLES10.glDisableClientState(32888);
	      drawingTexture = false;
	  }
  }
  
  private void drawWith(AGTexture texture) {
	  if(drawingTexture == false) {
	      AGGLSurfaceView.GLES10.glEnable(3553);
	      AGGLSurfaceView.GLES10.glEnableClientState(32888);
	      drawingTexture = true;
	  }
	  // With a null texture, texturing is enabled but the previous binding stays in effect.
	  if(texture != null) {
	      bindTexture(texture, false);
	  }
  }
  
  /**
   * Resets the cursors without uploading anything. Calling it while a batch holds elements
   * discards them, so callers flush with finishDraw first.
   */
  public void startDraw() {
	  posColores = 0;
	  posVertexs = 0;
	  posTexCoords = 0;
	  totalElements = 0;
	  isDrawing = true;
  }
  
  /**
   * Uploads only the filled prefix of each array, then draws every element with one glDrawElements
   * call. isDrawing becomes false even when the batch was empty.
   */
  public void finishDraw() {
	  if(totalElements > 0) {
	      // For 3 elements: 3 * 4 * 3 = 36 floats (144 bytes) of positions and 3 * 4 * 4 = 48
	      // color bytes.
	      bufferVertexs.put(arrayVertexs, 0, totalElements * ComponentsPerElement * ComponentsPerVertex);
	      // put advances the position. Rewinding lets glBufferData read from the start, and lets
	      // the next put write at 0 instead of appending past the data already sent.
	      bufferVertexs.position(0);
	      bufferColor.put(arrayColors, 0, totalElements * ComponentsPerElement * ComponentsPerColor);
	      bufferColor.position(0);
	      
	      // Texture coordinates are uploaded only when some were written. In a batch with none,
	      // the texture buffer keeps its previous contents.
	      if(posTexCoords > 0) {
	          bufferTexCoords.put(arrayTexCoords, 0, totalElements * ComponentsPerElement * ComponentsPerTexCoords);
	          bufferTexCoords.position(0);
	          
	          AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerTexCoords[0]);
	          AGGLSurfaceView.GLES11.glBufferData(34962, totalElements * ComponentsPerElement * ComponentsPerTexCoords * BytesPerFloat, bufferTexCoords, 35044);
	      }
	      
	      AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerVertexs[0]);
	      AGGLSurfaceView.GLES11.glBufferData(34962, totalElements * ComponentsPerElement * ComponentsPerVertex * BytesPerFloat, bufferVertexs, 35044);
	      
	      AGGLSurfaceView.GLES11.glBindBuffer(34962, pointerColors[0]);
	      AGGLSurfaceView.GLES11.glBufferData(34962, totalElements * ComponentsPerElement * ComponentsPerColor * BytesPerByte, bufferColor, 35044);
	
	      // 4 = GL_TRIANGLES, 5123 = GL_UNSIGNED_SHORT
	      AGGLSurfaceView.GLES11.glDrawElements(4, totalElements * ComponentsPerIndex, 5123, 0);
	  }
	  isDrawing = false;
  }
  
  /**
   * Safe to call at the end of a frame whether or not a batch is open.
   */
  public void finishAllDraws() {
	  if(isDrawing) {
	      finishDraw();
	  }
  }
  
  /**
   * Rotates (x, y) about the centre by the angle whose cosine and sine are given, then appends the
   * point with z = 0. With cos = 0, sin = 1 and centre (0, 0), the point (1, 0) becomes (0, 1).
   */
  private void addPoint(float x, float y, float xCenter, float yCenter, float cos, float sin) {
	  float x_=x-xCenter, y_=y-yCenter;
      arrayVertexs[posVertexs++] = x_*cos-y_*sin+xCenter;
      arrayVertexs[posVertexs++] = x_*sin+y_*cos+yCenter;
      arrayVertexs[posVertexs++] = 0.0f;
  }
  
  /**
   * Appends one axis-aligned or rotated rectangle as a single element. Vertices go in the order
   * (x, y+height), (x, y), (x+width, y), (x+width, y+height). Colors are written for every vertex;
   * texture coordinates are written only when haveTexture is set.
   */
  public void basicAddRotationDescomposed(float x, float y, float width, float height, float r, float g, float b, float a, float tx, float ty, float tWidth, float tHeight, float angle, boolean haveTexture, boolean invertedH, boolean invertedV) {
	  // A textured rectangle requires a textured batch. drawWithTexture(null) switches over,
	  // flushing an untextured batch first, without changing the bound texture.
	  if(haveTexture) {
	      if(drawingTexture == false) {
	          drawWithTexture(null);
	      }
	  }
	  // The comparison is exact. Any non-zero angle writes all four rotated positions here, and
	  // the loop below then skips its own position writes.
	  if(angle != 0) {
	      // The angle is negated and scaled before Math.cos and Math.sin, which take radians. The
	      // rectangle turns about its own centre.
	      float rad=(float)(-angle*0.01745329251994329444444444444444);
	      float cosRad = (float) Math.cos(rad);
	      float sinRad = (float) Math.sin(rad);
	      float xCenter = x + (0.5f*width), yCenter = y + (0.5f*height);
	      addPoint(x, y+height, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x, y, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x+width, y, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x+width, y+height, xCenter, yCenter, cosRad, sinRad);
	  }
	  // The texture corner walks the rectangle alongside the vertices. Without inversion the pairs
	  // are (x, y+height)->(tx, ty), (x, y)->(tx, ty+tHeight), (x+width, y)->(tx+tWidth,
	  // ty+tHeight) and (x+width, y+height)->(tx+tWidth, ty). Inversion starts on the far edge and
	  // steps back the other way.
	  float vX = x, vY = y + height, tX = tx, tY = ty;
	  if(invertedV) tY += tHeight;
	  if(invertedH) tX += tWidth;
	  for(int t = 0; t < 4; ++t) {
		  if(t==1) {
		      vY = y;
		      if(invertedV) {
		    	  tY -= tHeight;
		      }
		      else {
		    	  tY += tHeight;
		      }
		  }
		  if(t==2) {
		      vX = x + width;
		      if(invertedH) {
		    	  tX -= tWidth;
		      }
		      else {
		    	  tX += tWidth;
		      }
		  }
		  if(t==3) {
			  vY = y + height;
			  if(invertedV) {
			      tY += tHeight;
			  }
			  else {
				  tY -= tHeight;
			  }
		  }
	      if(angle == 0) {
		      arrayVertexs[posVertexs++] = vX;
		      arrayVertexs[posVertexs++] = vY;
		      arrayVertexs[posVertexs++] = 0.0f;
	      }
	      if(haveTexture) {
		      arrayTexCoords[posTexCoords++] = tX;
		      arrayTexCoords[posTexCoords++] = tY;
	      }
	      // Components are narrowed to byte, so a value of 200 is stored as -56. Its bit pattern
	      // is the same as unsigned 200, which is how the color pointer reads it. Values in 0..255
	      // survive this narrowing.
	      arrayColors[posColores++] = (byte)r; arrayColors[posColores++] = (byte)g; arrayColors[posColores++] = (byte)b; arrayColors[posColores++] = (byte)a;
      }
      // Must come after all writes for the element, because addElement may flush the batch and
      // reset the cursors.
      addElement();
  }
  
  public void basicAdd(float x, float y, float width, float height, float r, float g, float b, float a, float tx, float ty, float tWidth, float tHeight, AGRotation rotation, boolean haveTexture, boolean invertedH, boolean invertedV) {  
      basicAddRotationDescomposed(x, y, width, height, r, g, b, a, tx, ty, tWidth, tHeight, rotation.angle, haveTexture, invertedH, invertedV);
  }
  
  /**
   * When the count reaches 8000, the batch is flushed and restarted with the same texture state.
   * As a result, the count is always below MaximumElements between calls, and the next shape's
   * writes cannot run past the arrays.
   */
  private void addElement() {
      totalElements++;
      if(totalElements >= MaximumElements) {
	      finishDraw();
	      startDraw();
      }
  }
  
  /**
   * The color components are given directly and narrowed to bytes as in
   * basicAddRotationDescomposed. The rectangle uses AGRotation.AGRotation0 and no texture.
   */
  public void drawInRect(float x, float y, float width, float height, float r, float g, float b, float a) {
	  basicAdd(x, y, width, height, r, g, b, a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);
  }
  
  public void drawInRect1(float x, float y, float width, float height, AGColor color) {
	  basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);
  }

  public void drawInRect2(AG2DRect rect, AGColor color) {
	  basicAdd(rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, AGRotation.AGRotation0, false, false, false);
  }
  
  public void drawInRectWithRotation(float x, float y, float width, float height, AGColor color, AGRotation rotation) {
	  basicAdd(x, y, width, height, color.r, color.g, color.b, color.a, 0, 0, 0, 0, rotation, false, false, false);
  }
  
  /**
   * Builds a ring segment from quads between an outer ellipse (radii width and height) and an
   * inner one two tubeWidth smaller. The inner edge gets color1 and the outer edge color2.
   */
  public void drawEllipseTubular(float cx, float cy, float width, float height, float tubeWidth, AGColor color1, AGColor color2, float angulo, float anguloInicial, int lados) {
      // Only width is checked. When the inner radius would be zero or negative, a filled gradient
      // sector is drawn instead.
      if((width - 2.0f*tubeWidth) <= 0) {
          drawEllipseGradient(cx, cy, width, height, color1, color2, angulo, anguloInicial, lados);
      }
      else {
	      // size is about lados + 1. With angulo 90 and lados 3 it is (int)(90 / 30) + 1 = 4.
	      int size = (int)((angulo)/(angulo/lados))+1;
	      float[] vertexExterior = new float[size*2];
	      float[] vertexInterior = new float[size*2];
	      int countExterior = 0, countInterior = 0;
	      float interiorWidth = width - 2.0f*tubeWidth, interiorHeight = height - 2.0f*tubeWidth;
		  // The extra 0.1 degree keeps the final angle from being skipped after the steps
		  // accumulate. With angulo 90 and lados 3, i takes 0, 30, 60 and 90, giving 4 points.
		  for(double i=anguloInicial;i<=angulo+anguloInicial+0.1f;i+=angulo/lados) {
		    vertexExterior[countExterior++] = (float)(Math.cos(AGRotation.degreesToRadian(i))*(width))+cx;
		    vertexExterior[countExterior++] = (float)(Math.sin(AGRotation.degreesToRadian(i))*(height))+cy;
		    vertexInterior[countInterior++] = (float)(Math.cos(AGRotation.degreesToRadian(i))*(interiorWidth))+cx;
		    vertexInterior[countInterior++] = (float)(Math.sin(AGRotation.degreesToRadian(i))*(interiorHeight))+cy;
		  }
		  // Each quad runs inner i, outer i, outer i+1, inner i+1. drawSquareFree gives corners 1
		  // and 4, the inner ones, color1. Four points per ring make 3 quads.
		  for(int index = 0; index < countExterior-2; index+=2) {
			  drawSquareFree(vertexInterior[index+0], vertexInterior[index+1], vertexExterior[index+0], vertexExterior[index+1], vertexExterior[index+2], vertexExterior[index+3], vertexInterior[index+2], vertexInterior[index+3], color1, color2);
		  }
      }
  }
  
  /**
   * Draws a filled sector as a fan of single-color triangles from center to consecutive rim
   * points, with width and height as the radii.
   */
  public void drawEllipse(AG2DPoint center, float width, float height, AGColor color, float angulo, float anguloInicial, int lados) {
      int size = (int)((angulo)/(angulo/lados))+1;
      AG2DPoint[] points = new AG2DPoint[size];
      int count = 0;
	  for(float i=anguloInicial;i<=angulo+anguloInicial+0.1f;i+=angulo/lados) {
	    points[count++] = AG2DPoint.AG2DPointMake((float)(Math.cos(AGRotation.degreesToRadian(i))*width)+center.x,(float)(Math.sin(AGRotation.degreesToRadian(i))*height)+center.y);
	  }
	  int index;
	  for(index = 0; index < count-1; ++index) {
		  drawTriangle(center, points[index], points[index+1], color);
	  }
	  // Each created point is passed to AGTemplateFunctions.Delete once the triangles have been
	  // queued.
	  for(index = 0; index<size; ++index) {
	      if(points[index]!=null) {
	          AGTemplateFunctions.Delete(points[index]);
	      }
	  }
  }
  
  /**
   * Same fan as drawEllipse but with float corners. The centre gets color1 and the rim color2, so
   * the color shades outward.
   */
  public void drawEllipseGradient(float cx, float cy, float width, float height, AGColor color1, AGColor color2, double angulo, double anguloInicial, int lados) {
      int size = (int)((angulo)/(angulo/lados))+1;
      float[] vertex = new float[size*2];
      int count = 0;
	  for(double i=anguloInicial;i<=angulo+anguloInicial+0.1f;i+=angulo/lados) {
	    vertex[count++] = (float)(Math.cos(AGRotation.degreesToRadian(i))*width+cx);
	    vertex[count++] = (float)(Math.sin(AGRotation.degreesToRadian(i))*height+cy);
	  }
	  for(int index = 0; index < count-2; index+=2) {
		  drawTriangleFloats(cx, cy, vertex[index+0], vertex[index+1], vertex[index+2], vertex[index+3], color1, color2);
	  }
  }
  
  /**
   * A full 360 degree fan of 36 triangles with equal radii.
   */
  public void drawCircle(AG2DPoint center, float radius, AGColor color) {
	  drawEllipse(center, radius, radius, color, 360, 0, 36);
  }
  
  /**
   * Appends one rectangle, optionally rotated about its centre, in the same vertex order as
   * basicAddRotationDescomposed. No texture coordinates are written and no texture state is
   * changed.
   */
  public void drawGradient(float r1, float g1, float b1, float a1, float r2, float g2, float b2, float a2, float x, float y, float width, float height, AGRotation rotation) {
	  if(rotation.angle != 0) {
	      float rad=(float)(-rotation.angle*0.01745329251994329444444444444444);
	      float cosRad = (float) Math.cos(rad);
	      float sinRad = (float) Math.sin(rad);
	      float xCenter = x + (0.5f*width), yCenter = y + (0.5f*height);
	      addPoint(x, y+height, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x, y, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x+width, y, xCenter, yCenter, cosRad, sinRad);
	      addPoint(x+width, y+height, xCenter, yCenter, cosRad, sinRad);
	  }
	  else {
	      arrayVertexs[posVertexs++] = x;
	      arrayVertexs[posVertexs++] = y+height;
	      arrayVertexs[posVertexs++] = 0.0f;
	      
	      arrayVertexs[posVertexs++] = x;
	      arrayVertexs[posVertexs++] = y;
	      arrayVertexs[posVertexs++] = 0.0f;
	      
	      arrayVertexs[posVertexs++] = x+width;
	      arrayVertexs[posVertexs++] = y;
	      arrayVertexs[posVertexs++] = 0.0f;
	      
	      arrayVertexs[posVertexs++] = x+width;
	      arrayVertexs[posVertexs++] = y+height;
	      arrayVertexs[posVertexs++] = 0.0f;
	  }
	  // Vertices 0 and 3 lie on the y+height edge and get color 1; vertices 1 and 2 lie on the y
	  // edge and get color 2. The gradient therefore runs across the rectangle's height.
	  for(int t = 0; t < 4; ++t) {
	      if(t==0 || t==3) {
              arrayColors[posColores++] = (byte)r1; arrayColors[posColores++] = (byte)g1; arrayColors[posColores++] = (byte)b1; arrayColors[posColores++] = (byte)a1;
	      }
	      else {
	          arrayColors[posColores++] = (byte)r2; arrayColors[posColores++] = (byte)g2; arrayColors[posColores++] = (byte)b2; arrayColors[posColores++] = (byte)a2;
	      }
	  }
	  addElement();
  }
  
  public void drawGradientWithColors(AGColor color1, AGColor color2, float x, float y, float width, float height, AGRotation rotation) {
	  drawGradient(color1.r, color1.g, color1.b, color1.a, color2.r, color2.g, color2.b, color2.a, x, y, width, height, rotation);
  }
  
  public void drawGradientWithRect(AGColor color1, AGColor color2, AG2DRect rect, AGRotation rotation) {
	  drawGradient(color1.r, color1.g, color1.b, color1.a, color2.r, color2.g, color2.b, color2.a, rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation);
  }
  
  /**
   * Both corners use the given alpha; the colors' own alpha values are ignored.
   */
  public void drawGradientWithRectWithAlpha(AGColor color1, AGColor color2, AG2DRect rect, float alpha, AGRotation rotation) {
	  drawGradient(color1.r, color1.g, color1.b, alpha, color2.r, color2.g, color2.b, alpha, rect.origin.x, rect.origin.y, rect.size.width, rect.size.height, rotation);
  }
  
  /**
   * Uses only the first four points, so the array needs at least four. Points 0 and 3 get c1 and
   * points 1 and 2 get c2, and they should run around the quad's perimeter for the 0-1-2 and 2-3-0
   * triangles.
   */
  public void drawVertices(AG2DPoint[] vertices, AGColor c1, AGColor c2) {
	   for(int index = 0; index < 4; ++index) {
	     arrayVertexs[posVertexs++] = vertices[index].x;
	     arrayVertexs[posVertexs++] = vertices[index].y;
	     arrayVertexs[posVertexs++] = 0.0f;
	     AGColor c = c1;
	     if(index==1 || index==2) {
	         c = c2;
	     }
	     arrayColors[posColores++] = (byte)c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte)c.b; arrayColors[posColores++] = (byte)c.a;
	   }
	   addElement();
  }
  
  /**
   * Same as drawVertices, reading eight floats as four x, y pairs.
   */
  public void drawVerticesFloats(float[] vertices, AGColor c1, AGColor c2) {
	   for(int pos=0,index = 0; index < 4; ++index) {
	     arrayVertexs[posVertexs++] = vertices[pos++];
	     arrayVertexs[posVertexs++] = vertices[pos++];
	     arrayVertexs[posVertexs++] = 0.0f;
	     AGColor c = c1;
	     if(index==1 || index==2) {
	         c = c2;
	     }
	     arrayColors[posColores++] = (byte)c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte)c.b; arrayColors[posColores++] = (byte)c.a;
	   }
	   addElement();
  }
  
  /**
   * Draws a thick line as two strips mirrored about the segment a-b, plus a half-ellipse cap at
   * each end.
   */
  public void drawLineWithGradient(float ax, float ay, float bx, float by, AGColor color1, AGColor color2, float ancho) {
	  float vecX = AG2DPoint.vectorUnitariXFloats(ax, ay, bx, by), vecY = AG2DPoint.vectorUnitariYFloats(ax, ay, bx, by);
	  float[] vertices = new float[8], verticesInverted = new float[8];
		// Each strip starts half a unit across the centre line on one side and reaches ancho along
		// the perpendicular on the other, so the two strips overlap across the centre line.
		vertices[0] = ax-0.5f*vecY;
		vertices[1] =  ay+0.5f*vecX;

		vertices[2] = ax+ancho*vecY;
		vertices[3] = ay-ancho*vecX;

		vertices[4]= bx+ancho*vecY;
		vertices[5]= by-ancho*vecX;

		vertices[6]= bx-0.5f*vecY;
		vertices[7]= by+0.5f*vecX;
		
		verticesInverted[0] = ax+0.5f*vecY;
		verticesInverted[1] =  ay-0.5f*vecX;

		verticesInverted[2] = ax-ancho*vecY;
		verticesInverted[3] = ay+ancho*vecX;

		verticesInverted[4]= bx-ancho*vecY;
		verticesInverted[5]= by+ancho*vecX;

		verticesInverted[6]= bx+0.5f*vecY;
		verticesInverted[7]= by-0.5f*vecX;
		
		// The centre-side corners get color1 and the outer corners color2, so the color shades
		// from the centre line to the edges.
		drawVerticesFloats(vertices, color1, color2);
		drawVerticesFloats(verticesInverted, color1, color2);
		
      // The start angle comes from atan2(bx - ax, -(by - ay)). For a = (0, 0) and b = (10, 0) that
      // is atan2(10, 0) = pi/2 before conversion. The second cap adds 180 so it faces the other
      // way.
      double angle = AGRotation.radiansToDegree((float) Math.atan2(0 + (bx - ax), 0 - (by - ay)));
      drawEllipseGradient(ax, ay, ancho, ancho, color1, color2, 180, angle, 16);
      drawEllipseGradient(bx, by, ancho, ancho, color1, color2, 180, angle+180, 16);
  }
  
  /**
   * Draws one segment of a polyline as two quads from the centre line a-b out to offset corners on
   * either side. The half-width is anchoInicial at a and anchoFinal at b. A neighbour point, when
   * given, bends that end's corners to meet the adjacent segment.
   */
  public void drawLine(AG2DPoint a, AG2DPoint b, AGColor color1, AGColor color2, float anchoInicial, float anchoFinal, AG2DPoint prevA, AG2DPoint nextB, boolean closed) {
	  float vecX = AG2DPoint.vectorUnitariX(a, b), vecY = AG2DPoint.vectorUnitariY(a, b);
	  float cosRad = AG2DPoint.perpendicularX(vecX, vecY, true);
	  float sinRad = AG2DPoint.perpendicularY(vecX, vecY, true);
	  // ps/pe are the a and b corners on the positive side of the perpendicular; p2s/p2e are on
	  // the negative side.
	  float psX = a.x+anchoInicial*cosRad, psY = a.y+anchoInicial*sinRad, peX = b.x+anchoFinal*cosRad, peY= b.y+anchoFinal*sinRad;
	  float p2sX = a.x-anchoInicial*cosRad, p2sY= a.y-anchoInicial*sinRad, p2eX = b.x-anchoFinal*cosRad, p2eY= b.y-anchoFinal*sinRad;
	  double precision = 0.01f;
      // The end corners move along the normalised sum of the reversed a-to-b direction and the
      // b-to-nextB direction. mult flips the side according to the sign from AG2DPoint.position.
      if(nextB != null) {
          float vecXBNextB = AG2DPoint.vectorUnitariX(b, nextB), vecYBNextB = AG2DPoint.vectorUnitariY(b, nextB);
          double position = AG2DPoint.position(a, nextB, b);
          float mult = 1;
          if(position > 0)
        	  mult = -1;
          float tstx = -vecX+vecXBNextB, tsty = -vecY+vecYBNextB;
          float uCx = AG2DPoint.vectorUnitariXFloats(0,0,tstx,tsty)*anchoFinal*mult, uCy = AG2DPoint.vectorUnitariYFloats(0,0,tstx,tsty)*anchoFinal*mult;
          // Within ±0.01 the sum can cancel to nearly zero; for a straight continuation, -vecX +
          // vecXBNextB is 0. The plain perpendicular is used instead, which gives the same corners
          // as having no neighbour.
          if(position < precision && position > -precision) {
        	  uCx = -cosRad*anchoFinal;
        	  uCy = -sinRad*anchoFinal;
          }
          p2eX = uCx+b.x;
          p2eY = uCy+b.y;
          peX = -uCx+b.x;
          peY = -uCy+b.y;
      }
      // Same join at the start, using the direction from prevA to a. Here the plus side goes to ps
      // and the minus side to p2s.
      if(prevA != null) {
          float vecXPrevA_a = AG2DPoint.vectorUnitariX(prevA, a), vecYPrevA_a = AG2DPoint.vectorUnitariY(prevA, a);
          double position = AG2DPoint.position(prevA, b, a);
          float mult = 1;
          if(position > 0)
        	  mult = -1;
          float tstx = -vecX+vecXPrevA_a, tsty = -vecY+vecYPrevA_a;
          float uCx = AG2DPoint.vectorUnitariXFloats(0,0,tstx,tsty)*anchoInicial*mult, uCy = AG2DPoint.vectorUnitariYFloats(0,0,tstx,tsty)*anchoInicial*mult;
          if(position < precision && position > -precision) {
        	  uCx = cosRad*anchoInicial;
        	  uCy = sinRad*anchoInicial;
          }
          p2sX = -uCx+a.x;
          p2sY = -uCy+a.y;
          psX = uCx+a.x;
          psY = uCy+a.y;
      }
	  // Both quads start and end on the centre points a and b, which get color1, while their outer
	  // corners get color2.
	  float[] vertices = new float[8], verticesInverted = new float[8];
		vertices[0] = a.x;
		vertices[1] =  a.y;

		vertices[2] = psX;
		vertices[3] = psY;

		vertices[4]= peX;
		vertices[5]= peY;

		vertices[6]= b.x;
		vertices[7]= b.y;
		
		verticesInverted[0] = a.x;
		verticesInverted[1] =  a.y;

		verticesInverted[2] = p2sX;
		verticesInverted[3] = p2sY;

		verticesInverted[4]= p2eX;
		verticesInverted[5]= p2eY;

		verticesInverted[6]= b.x;
		verticesInverted[7]= b.y;
		
		drawVerticesFloats(vertices, color1, color2);
		drawVerticesFloats(verticesInverted, color1, color2);
		
      // Round caps are added only when closed is set, and only at an end with no neighbour.
      if(closed) {
          double angle = AGRotation.radiansToDegree(Math.atan2(0 + (b.x - a.x), 0 - (b.y - a.y)));
          if(prevA == null) {
        	  drawEllipseGradient(a.x, a.y, anchoInicial, anchoInicial, color1, color2, 180, angle, 16);
          }
          if(nextB == null) {
        	  drawEllipseGradient(b.x, b.y, anchoFinal, anchoFinal, color1, color2, 180, angle+180, 16);
          }
      }
  }
  
  /**
   * Draws the points from startIndex to endIndex as joined segments. The half-width starts at
   * anchoInicial and shrinks by the same step for each segment.
   */
  public void drawPointsArray(AGArrayList<AG2DPoint> points, float anchoInicial, float anchoFinal, AGColor color1, AGColor color2, int startIndex, int endIndex, boolean closed) {
      // endIndex is clamped so points.get(index + 1) stays in range.
      if(endIndex > points.size()-1) {
          endIndex = points.size()-1;
      }
      // dif divides by the number of points. With 5 points, 10 to 5 gives dif = 1, and four
      // segments have widths 10->9, 9->8, 8->7 and 7->6.
      float dif = (anchoInicial-anchoFinal)/points.size(), totalDif=0;
       for(int index = startIndex; index < endIndex; ++index) {
           AG2DPoint prevA = null;
           if(index > 0)
        	   prevA = points.get(index-1);
           AG2DPoint nextB = null;
           // A segment gets a following neighbour only when another segment comes after it.
           if(index < (endIndex-1))
        	   nextB = points.get(index+2);
           // When closed is false, the first segment takes points[endIndex - 1] as its previous
           // point and the last takes points[startIndex + 1] as its next, so the two ends are
           // joined to each other. drawLine then draws no caps.
           if(closed == false) {
               if(index == startIndex)
            	   prevA = points.get(endIndex-1);
               if(index == (endIndex-1))
            	   nextB = points.get(startIndex+1);
           }
           drawLine(points.get(index), points.get(index+1), color1, color2, ((anchoInicial-totalDif)), ((anchoInicial-totalDif)-dif), prevA, nextB, closed);
           totalDif += dif;
      }
  }
  
  /**
   * One color for all three corners.
   */
  public void drawTriangle(AG2DPoint p1, AG2DPoint p2, AG2DPoint p3, AGColor color) {  
      drawTriangleFloats(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y, color, color);
  }
  
  /**
   * A triangle fills a whole element with c3 written twice. Indices 0, 1, 2 give the triangle and
   * 2, 3, 0 give a zero-area triangle that draws nothing. Corner 1 gets color1 and the rest
   * color2.
   */
  public void drawTriangleFloats(float c1x, float c1y, float c2x, float c2y, float c3x, float c3y, AGColor color1, AGColor color2) {  
	      arrayVertexs[posVertexs++] = c1x;
	      arrayVertexs[posVertexs++] = c1y;
	      arrayVertexs[posVertexs++] = 0.0f;

	      arrayVertexs[posVertexs++] = c2x;
	      arrayVertexs[posVertexs++] = c2y;
	      arrayVertexs[posVertexs++] = 0.0f;

	      arrayVertexs[posVertexs++] = c3x;
	      arrayVertexs[posVertexs++] = c3y;
	      arrayVertexs[posVertexs++] = 0.0f;

	      arrayVertexs[posVertexs++] = c3x;
	      arrayVertexs[posVertexs++] = c3y;
	      arrayVertexs[posVertexs++] = 0.0f;

	  for(int index = 0; index < 4; ++index) {
		  AGColor c = color2;
		  if(index == 0) {
		      c = color1;
		  }
          arrayColors[posColores++] = (byte) c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte) c.b; arrayColors[posColores++] = (byte) c.a;
	  }

	  addElement();
  }
  
  public void drawTriangleWithTexture(AG2DPoint p1, AG2DPoint p2, AG2DPoint p3, float tx, float ty) {  
      drawTriangleFloatsWithTexture(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y, tx, ty);
  }
  
  /**
   * Does not switch the batch to texturing itself; a textured batch should already be open.
   */
  public void drawTriangleFloatsWithTexture(float c1x, float c1y, float c2x, float c2y, float c3x, float c3y, float tx, float ty) {  
      arrayVertexs[posVertexs++] = c1x;
      arrayVertexs[posVertexs++] = c1y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c2x;
      arrayVertexs[posVertexs++] = c2y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c3x;
      arrayVertexs[posVertexs++] = c3y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c3x;
      arrayVertexs[posVertexs++] = c3y;
      arrayVertexs[posVertexs++] = 0.0f;
      
      // Texture coordinates are each corner's offset from c1 added to (tx, ty), with the y offset
      // subtracted, then divided by 1024. For c1 = (0, 0), c2 = (10, 20), tx = 100 and ty = 200,
      // c2 maps to (110/1024, 180/1024).
      arrayTexCoords[posTexCoords++] = tx/1024;
      arrayTexCoords[posTexCoords++] = ty/1024;
      arrayTexCoords[posTexCoords++] = (c2x - c1x + tx)/1024;
      arrayTexCoords[posTexCoords++] = (ty - (c2y - c1y))/1024;
      arrayTexCoords[posTexCoords++] = (c3x - c1x + tx)/1024;
      arrayTexCoords[posTexCoords++] = (ty - (c3y - c1y))/1024;
      arrayTexCoords[posTexCoords++] = (c3x - c1x + tx)/1024;
      arrayTexCoords[posTexCoords++] = (ty - (c3y - c1y))/1024;

  // Every vertex is colored with AGColor.AGColorWhite.
  for(int index = 0; index < 4; ++index) {
	  AGColor c = AGColor.AGColorWhite;
      arrayColors[posColores++] = (byte) c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte) c.b; arrayColors[posColores++] = (byte) c.a;
  }

  addElement();
  }
  
  /**
   * Corners are taken in the given order and should run around the quad's perimeter, since the
   * triangles are c1-c2-c3 and c3-c4-c1. Corners 1 and 4 get color1, corners 2 and 3 color2.
   */
  public void drawSquareFree(float c1x, float c1y, float c2x, float c2y, float c3x, float c3y, float c4x, float c4y, AGColor color1, AGColor color2) { 
      arrayVertexs[posVertexs++] = c1x;
      arrayVertexs[posVertexs++] = c1y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c2x;
      arrayVertexs[posVertexs++] = c2y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c3x;
      arrayVertexs[posVertexs++] = c3y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c4x;
      arrayVertexs[posVertexs++] = c4y;
      arrayVertexs[posVertexs++] = 0.0f;

	  for(int index = 0; index < 4; ++index) {
		  AGColor c = color2;
		  if(index == 0 || index == 3) {
		      c = color1;
		  }
          arrayColors[posColores++] = (byte) c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte) c.b; arrayColors[posColores++] = (byte) c.a;
	  }

	  addElement();
  }
  
  public void drawSquareFreeWithTexture(float c1x, float c1y, float c2x, float c2y, float c3x, float c3y, float c4x, float c4y, AG2DRectTexture texCoords, AGColor color1, AGColor color2, boolean invertedH, boolean invertedV) { 
      arrayVertexs[posVertexs++] = c1x;
      arrayVertexs[posVertexs++] = c1y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c2x;
      arrayVertexs[posVertexs++] = c2y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c3x;
      arrayVertexs[posVertexs++] = c3y;
      arrayVertexs[posVertexs++] = 0.0f;

      arrayVertexs[posVertexs++] = c4x;
      arrayVertexs[posVertexs++] = c4y;
      arrayVertexs[posVertexs++] = 0.0f;
      
      // The texture rectangle is used as given, without scaling. It is walked corner by corner as
      // in basicAddRotationDescomposed, so without inversion corner 1 maps to the origin and
      // corner 3 to origin plus size.
      float tHeight = texCoords.size.height, tWidth = texCoords.size.width, tX = texCoords.origin.x, tY = texCoords.origin.y;
      if(invertedV) tY += tHeight;
      if(invertedH) tX += tWidth;
      for(int t = 0; t < 4; ++t) {
		  if(t==1) {
			  if(invertedV) {
		    	  tY -= tHeight;
		      }
		      else {
		    	  tY += tHeight;
		      }
		  }
		  if(t==2) {
			  if(invertedH) {
		    	  tX -= tWidth;
		      }
		      else {
		    	  tX += tWidth;
		      }
		  }
		  if(t==3) {
			  if(invertedV) {
		    	  tY += tHeight;
		      }
		      else {
		    	  tY -= tHeight;
		      }
		  }
          arrayTexCoords[posTexCoords++] = tX;
          arrayTexCoords[posTexCoords++] = tY;
      }

	  for(int index = 0; index < 4; ++index) {
		  AGColor c = color2;
		  if(index == 0 || index == 3) {
		      c = color1;
		  }
          arrayColors[posColores++] = (byte) c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte) c.b; arrayColors[posColores++] = (byte) c.a;
	  }

	  addElement();
  }
  
  /**
   * Any angle of zero or less is treated as 1. angulo / 4 goes through AGMath.roundfAlza and
   * AGMath.roundd, and the result is never below 1.
   */
  public int ladosPorAngulo(float angulo) {
      if(angulo <= 0) angulo = 1;
      int lados = AGMath.roundd(AGMath.roundfAlza(angulo/4.0f));
      if(lados < 1) lados = 1;
      return lados;
  }
  
  /**
   * Draws a textured fan from (cx, cy). Angles below 1 draw nothing. The centre vertex gets color1
   * and the rim color2.
   */
  public void drawEllipseWithTexture(float cx, float cy, float ratio, float width, float height, AGColor color1, AGColor color2, float angulo, float anguloInicial, int lados, float tCenterX, float tCenterY) {
      if(angulo>=1.0) {
          // When the step per side is under 10 degrees, lados is replaced by ladosPorAngulo.
          if((angulo/(float)lados) < 10) {
              lados = ladosPorAngulo(angulo);
          }
        int size = AGMath.roundd((angulo)/(angulo/lados))+1;
        AG2DPoint[] points = new AG2DPoint[size];
        AG2DPoint[] pointsTexture = new AG2DPoint[size];
        int count = 0;
		  for(float i=anguloInicial;i<=angulo+anguloInicial+0.1f;i+=angulo/lados) {
			// Texture samples come from rim points scaled down by ratio. With ratio 2, the texture
			// region used is half the drawn size, so the image appears twice as large.
			pointsTexture[count] = AG2DPoint.AG2DPointMake((float)(Math.cos(AGRotation.degreesToRadian(i))*(width/ratio))+cx,(float)(Math.sin(AGRotation.degreesToRadian(i))*(height/ratio))+cy);
		    points[count++] = AG2DPoint.AG2DPointMake((float)(Math.cos(AGRotation.degreesToRadian(i))*width)+cx,(float)(Math.sin(AGRotation.degreesToRadian(i))*height)+cy);
		  }
		  int index;
		  for(index = 0; index < count-1; ++index) {
		      arrayVertexs[posVertexs++] = cx;
		      arrayVertexs[posVertexs++] = cy;
		      arrayVertexs[posVertexs++] = 0.0f;

		      arrayVertexs[posVertexs++] = points[index].x;
		      arrayVertexs[posVertexs++] = points[index].y;
		      arrayVertexs[posVertexs++] = 0.0f;

		      arrayVertexs[posVertexs++] = points[index+1].x;
		      arrayVertexs[posVertexs++] = points[index+1].y;
		      arrayVertexs[posVertexs++] = 0.0f;
		      
		      arrayVertexs[posVertexs++] = points[index+1].x;
		      arrayVertexs[posVertexs++] = points[index+1].y;
		      arrayVertexs[posVertexs++] = 0.0f;
		      
		      // The texture centre (tCenterX, tCenterY) maps to the fan centre. Rim points add
		      // their offset from (cx, cy) with y subtracted, then divide by 1024, as in
		      // drawTriangleFloatsWithTexture.
		      arrayTexCoords[posTexCoords++] = tCenterX/1024;
		      arrayTexCoords[posTexCoords++] = tCenterY/1024;
		      arrayTexCoords[posTexCoords++] = (pointsTexture[index].x - cx + tCenterX)/1024;
		      arrayTexCoords[posTexCoords++] = (tCenterY - (pointsTexture[index].y - cy))/1024;
		      
		      arrayTexCoords[posTexCoords++] = (pointsTexture[index+1].x - cx + tCenterX)/1024;
		      arrayTexCoords[posTexCoords++] = (tCenterY - (pointsTexture[index+1].y - cy))/1024;
		      
		      arrayTexCoords[posTexCoords++] = (pointsTexture[index+1].x - cx + tCenterX)/1024;
		      arrayTexCoords[posTexCoords++] = (tCenterY - (pointsTexture[index+1].y - cy))/1024;
		      
		      for(int idx = 0; idx < 4; ++idx) {
		          AGColor c = color2;
		          if(idx == 0) {
		              c = color1;
		          }
		          arrayColors[posColores++] = (byte) c.r; arrayColors[posColores++] = (byte) c.g; arrayColors[posColores++] = (byte) c.b; arrayColors[posColores++] = (byte) c.a;
		      }

		      addElement();
		  }
		  // All point objects from both arrays are passed to AGTemplateFunctions.Delete once the
		  // fan is queued.
		  for(index = 0; index < size; ++index) {
			if(points[index] != null) {
				AGTemplateFunctions.Delete(points[index]);
			}
			if(pointsTexture[index] != null) {
				AGTemplateFunctions.Delete(pointsTexture[index]);
			}
		  }
      }
  }
  
  /**
   * Darkens everything outside the rectangle from (x1, y1) to (x2, y2) with four black rectangles
   * of color component 150. The strips are left and right full height, below y2 between x1 and x2,
   * and above y1 between x1 and x2. It works through the manager returned by AG.EM().DM() and
   * flushes at once.
   */
  public void coverScreenSquare(float x1, float y1, float x2, float y2) {
      AG.EM().DM().drawWithoutTexture();
      AG.EM().DM().drawInRect(0, 0, x1, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150);
      AG.EM().DM().drawInRect(x2, 0, AG.EM().SCM().canvasWidth()-x2, AG.EM().SCM().canvasHeight(), 0, 0, 0, 150);
      AG.EM().DM().drawInRect(x1, y2, x2-x1, AG.EM().SCM().canvasHeight()-y2, 0, 0, 0, 150);
      AG.EM().DM().drawInRect(x1, 0, x2-x1, y1, 0, 0, 0, 150);
      AG.EM().DM().finishDraw();
  }
  
  /**
   * Geometry already queued is drawn first, so it keeps the mode it was added under. obligado
   * forces the mode to be reapplied even when it has not changed. A new batch is started
   * afterwards, which also sets isDrawing.
   */
  public void setBlendingMode(AGBlendingModes v_blending, boolean obligado) {
	  if(blending != v_blending || obligado) {
		  finishDraw();
		  blending = v_blending;
		  blending.apply();
		  startDraw();
	  }
}
  
  /**
   * Binds only when the name differs from the cached one, or when direct is set. It then records
   * the texture and copies its name into the shared cache that drawWithTexture compares against.
   */
  public static void bindTexture(AGTexture texture, boolean direct) {
	if(texture.texName.get().equals(texName.get()) == false || direct) {
		refTexture = null;
		refTexture = texture;
		AGGLSurfaceView.GLES10.glBindTexture(3553, texture.texPointer[0]);
		texName.set(texture.texName.get());
	}
  }
}
