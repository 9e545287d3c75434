// Stand-in for the host platform: the level of an operation error.
package kd.bos.entity.validate;

public enum ErrorLevel {
	FatalError, Error
}
