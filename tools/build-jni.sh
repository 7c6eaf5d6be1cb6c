#!/bin/bash
# placeholder until the engine's C source lands
mkdir -p "$2"
